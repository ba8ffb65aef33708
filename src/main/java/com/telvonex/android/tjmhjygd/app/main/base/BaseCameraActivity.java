/*
 * Adds a photo-source picker to activities: showCameraPop opens a CameraPop whose two choices each
 * check a runtime permission before acting. Taking a photo needs CAMERA and picking from the album
 * needs WRITE_EXTERNAL_STORAGE. When the permission is missing, a confirm dialog is shown first,
 * and only its confirm button starts the PermissionX request. Either path ends in takePhoto or
 * openAlbum, which run PickImageUtil and pass the first returned path to onCorpResult, an empty
 * hook that subclasses override to use the image.
 */
package com.telvonex.android.tjmhjygd.app.main.base;

import android.Manifest;

import androidx.annotation.NonNull;

import com.telvonex.android.tjmhjygd.base.BasePresenter;
import com.telvonex.android.tjmhjygd.xpop.CameraPop;
import com.telvonex.android.tjmhjygd.xpop.XPopUtils;
import com.hl.uikit.image.pictureselector.PickImageUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.prirevio.framework.base.BaseView;

import java.util.List;

import kotlin.Unit;

/**
 * Generic over the presenter type so subclasses keep the presenter typing of BaseInputActivity,
 * whose error tip, countdown and input checks they inherit.
 */
public abstract class BaseCameraActivity<T extends BasePresenter<? extends BaseView>> extends BaseInputActivity<T> {


    public void showCameraPop() {
        CameraPop cameraPop = new CameraPop(this).setObserver(new CameraPop.OnPopClickObserver() {
            @Override
            public void onTakePhoto() {
                // When the permission is already granted the photo starts at once; dismissing the
                // dialog without confirming does nothing, so no permission request is made.
                if (!PermissionX.isGranted(BaseCameraActivity.this, Manifest.permission.CAMERA)) {
                    new XPopup.Builder(BaseCameraActivity.this).
                            asConfirm("获取权限", "无法拍照，是否授权相机访问权限", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            PermissionX.init(BaseCameraActivity.this)
                                    .permissions(Manifest.permission.CAMERA)
                                    .request(new RequestCallback() {
                                                 @Override
                                                 public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                                     // allGranted covers the single CAMERA permission
                                                     // here; a denial only shows a toast pointing to
                                                     // system settings, and no photo is taken.
                                                     if (allGranted) {
                                                         //权限通过，继续操作
                                                         BaseCameraActivity.this.takePhoto();
                                                     } else {
                                                         showToast("权限拒绝，请在设置中打开");
                                                     }
                                                 }
                                             }
                                    );
                        }
                    })
                            .show();
                } else {
                    BaseCameraActivity.this.takePhoto();
                }
            }

            @Override
            public void onOpenAlbum() {
                // Same flow as onTakePhoto, but gated on WRITE_EXTERNAL_STORAGE and ending in
                // openAlbum.
                if (!PermissionX.isGranted(BaseCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new XPopup.Builder(BaseCameraActivity.this).
                            asConfirm("获取权限", "无法从相册上传图片，是否授权相册访问权限", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            PermissionX.init(BaseCameraActivity.this)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new RequestCallback() {
                                                 @Override
                                                 public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                                     if (allGranted) {
                                                         //权限通过，继续操作
                                                         BaseCameraActivity.this.openAlbum();
                                                     } else {
                                                         showToast("权限拒绝，请在设置中打开");
                                                     }
                                                 }
                                             }
                                    );
                        }
                    })
                            .show();
                } else {
                    BaseCameraActivity.this.openAlbum();
                }

            }
        });
        // Shows the pop built above; the observer callbacks run later, when the user taps one of
        // its two choices.
        XPopUtils.showPop(BaseCameraActivity.this, cameraPop);

    }

    //拍照
    public void takePhoto() {
        // The first lambda receives the capture options and leaves them unchanged; the second gets
        // the result list and passes only its first entry to onCorpResult.
        PickImageUtil.INSTANCE.startTakePhoto(this, cameraModel -> Unit.INSTANCE, result -> {
            onCorpResult(result.get(0));
            return Unit.INSTANCE;

        });

    }


    //打开相册
    public void openAlbum() {
        PickImageUtil.INSTANCE.startPictureSelect(this, pictureSelectionModel -> {
            // Hides the camera entry inside the album picker and limits selection to one picture,
            // so result.get(0) is the only chosen image.
            pictureSelectionModel.isDisplayCamera(false);
            pictureSelectionModel.setMaxSelectNum(1);
            return Unit.INSTANCE;
        }, (result) -> {
            onCorpResult(result.get(0));
            return Unit.INSTANCE;
        });

    }

    /**
     * Empty by default; subclasses override it to receive the path of the captured or chosen
     * image.
     */
    public void onCorpResult(String path) {

    }
}
