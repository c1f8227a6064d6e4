/*
 * Declares the person-management requests: listing people, removing one, fetching the examine
 * list, and reading or updating one person's details. Each method takes the token plus a callback
 * for the outcome and returns the RxJava Subscription of the started request.
 */
package com.garvoto.homestead.mine.person_manage.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import java.util.List;

import rx.Subscription;

public interface PersonManageModule{


    Subscription queryPersonList(String token, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription removePerson(String token,int id, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription queryExamineList(String token, IBaseRequestCallBack iBaseRequestCallBack);

    Subscription queryPersonDetails(String token, int id, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * Each integer in data is sent to the server as part of the update; the implementation names
     * this list deny.
     */
    Subscription updatePersonDetails(String token, String id, String name, int identity, String expiretime, List<Integer> data, IBaseRequestCallBack iBaseRequestCallBack);
}
