/*
 * Connects the person-management view to the request module: each public call hands the module
 * this presenter as the callback. When a request ends, the base class handles the result first,
 * then the presenter forwards it to the view with its request code.
 */
package com.garvoto.homestead.mine.person_manage.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.garvoto.homestead.mine.person_manage.module.PersonManageModule;
import com.garvoto.homestead.mine.person_manage.module.PersonManageModuleImpl;
import com.garvoto.homestead.mine.person_manage.view.PersonManageView;

import java.util.List;

public class PersonManagePresenterImpl extends BasePresenterImpl<PersonManageView> implements PersonManagePresenter{

    /**
     * Each presenter creates its own module, and all five requests go through this single
     * instance.
     */
    private PersonManageModule module = new PersonManageModuleImpl();


    public PersonManagePresenterImpl(PersonManageView view) {
        super(view);
    }

    @Override
    public void requestError(String msg, int requestCode) {
        // The base handling runs before the view is told, for every error and success method here.
        super.requestError(msg, requestCode);
        // The view may be null, so results that arrive without a view are not forwarded.
        if (view != null){
            view.requestError(msg, requestCode);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        super.requestError(baseBean, requestCode);
        if (view != null){
            view.requestError(baseBean, requestCode);
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        super.requestSuccess(baseBean, requestCode);
        if (view != null){
            view.requestSuccess(baseBean, requestCode);
        }
    }



    @Override
    public void queryPersonList(String token) {
        // Passing this makes the presenter the callback, so the result arrives through the methods
        // above; the returned Subscription is not kept.
        module.queryPersonList(token, this);
    }

    @Override
    public void removePerson(String token,int id) {
        module.removePerson(token,id, this);
    }

    @Override
    public void queryExamineList(String token) {
        module.queryExamineList(token, this);
    }

    @Override
    public void queryPersonDetails(String token, int id) {
        module.queryPersonDetails(token, id, this);
    }

    @Override
    public void updatePersonDetails(String token, String id,String name,int identity,String expiretime , List<Integer> deny) {
        // The deny list is handed on unchanged, so null and empty cases are settled in the module.
        module.updatePersonDetails(token,id,name,identity,expiretime,deny, this);
    }
}
