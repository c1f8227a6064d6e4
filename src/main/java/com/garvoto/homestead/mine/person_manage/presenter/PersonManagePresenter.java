/*
 * Declares the calls a screen makes to start person-management requests; results come back through
 * the view rather than through return values.
 */
package com.garvoto.homestead.mine.person_manage.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

import java.util.List;

public interface PersonManagePresenter extends IBasePresenter{


    void queryPersonList(String token);

    void removePerson(String token,int id);

    void queryExamineList(String token);

    void queryPersonDetails(String token, int id);

    void updatePersonDetails(String token, String id,String name,int identity,String expiretime , List<Integer> deny);
}
