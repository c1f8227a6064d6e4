/*
 * Declares the two profile network calls; each reports through an IBaseRequestCallBack and returns
 * an Rx Subscription that the caller can use to cancel it.
 */
package com.garvoto.homestead.mine.information.module;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import java.io.File;
import java.util.List;

import rx.Subscription;

public interface MyInformationModule {
    Subscription updateProfile(String token, String nickname, String realname, String head_photo, String birth_date, String sex, String signature, IBaseRequestCallBack requestCallBack);
    Subscription uploadImages(List<File> files, IBaseRequestCallBack requestCallBack);
}
