/*
 * Declares the two actions a profile screen can start through its presenter: saving the profile
 * fields and uploading image files.
 */
package com.garvoto.homestead.mine.information.presenter;

import com.example.hxy_baseproject.base.IBasePresenter;

import java.io.File;
import java.util.List;

public interface MyInformationPresenter extends IBasePresenter {
    void updateProfile(String token, String nickname, String realname, String birth_date, String signature, String sex, String head_photo);
    void uploadImages(List<File> files);
}
