/*
 * Shows the current user's business card and lets the user save it as an image. initView fills in
 * the name, position and company from UserMgr and sets up the save button. execute asks the
 * presenter for the QR code by the user's id. The presenter answers through onUserQrcode, which
 * loads the QR image URL into the card. Saving captures the QR layout as a bitmap and writes it
 * inside a coroutine tied to the activity lifecycle.
 */
package com.telvonex.android.tjmhjygd.app.main.enterprise

import android.graphics.Bitmap
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ImageUtils
import com.telvonex.android.tjmhjygd.R
import com.telvonex.android.tjmhjygd.app.main.base.XBaseActivity
import com.telvonex.android.tjmhjygd.app.main.enterprise.entity.UserQrcode
import com.telvonex.android.tjmhjygd.app.main.enterprise.presenter.PersonalCardPresenter
import com.telvonex.android.tjmhjygd.app.main.enterprise.view.PersonalCardView
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr
import com.elvishew.xlog.XLog
import com.hl.uikit.onClick
import com.hl.utils.BitmapUtil
import com.prirevio.framework.utils.DateUtils
import com.prirevio.framework.utils.GlideUtil
import com.prirevio.framework.utils.android.ToastUtils

import kotlinx.coroutines.launch

/**
 * 个人名片
 */
class PersonalCardActivity : XBaseActivity<PersonalCardPresenter>(),
    PersonalCardView {
    /**
     * No extras are read from the intent, because all card data comes from UserMgr and the
     * presenter.
     */
    override fun getData(intent: Intent): Boolean {
        return true
    }

    override fun createPresenter(): PersonalCardPresenter {
        return PersonalCardPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_card
    }

    override val barTitle: String get() {
        return "个人名片"
    }

    override fun initView() {
        findViewById<TextView>(R.id.personal_card_name).text =
            UserMgr.getInstance().orgUserName
        findViewById<TextView>(R.id.personal_card_position).text =
            UserMgr.getInstance().orgUserPosition
        findViewById<TextView>(R.id.personal_card_company_name).text =
            UserMgr.getInstance().currentCompany

        val saveImage: RelativeLayout = findViewById(R.id.personal_card_save_bitmap)

        saveImage.onClick {
            // The bitmap is drawn from the layout as it looks at tap time, so it holds the QR
            // image only if Glide has already loaded it.
            val bitmap = ImageUtils.view2Bitmap(findViewById<LinearLayout>(R.id.personal_card_layout_qrcode))
            // The file name is the current time in this pattern plus .jpg, so two saves within the
            // same second produce the same name.
            val name = "${DateUtils.getNowTime("yyyy:MM:dd-HH:mm:ss")}.jpg"
            XLog.e("当前系统时间:$name")
            this.startSaveImageAsync(bitmap, name)
        }
    }

    override fun execute() {
        // The double-bang throws if the presenter is still null when execute runs.
        presenter!!.getUserQrcode(UserMgr.getInstance().orgUserUuid)
    }

    /**
     * 异步保存名片
     */
    private fun startSaveImageAsync(bitmap: Bitmap, name: String) {
        // lifecycleScope cancels this coroutine when the activity is destroyed; the outcome
        // reaches the user only through the two toast callbacks.
        lifecycleScope.launch {
            BitmapUtil.saveBitmap(
                this@PersonalCardActivity,
                bitmap,
                name,
                failedCallback = { ToastUtils.showShort("保存个人名片失败") },
                successCallback = { ToastUtils.showShort("保存个人名片成功") })
        }
    }

    /**
     * Both findViewById calls return the same ImageView; its context is handed to Glide together
     * with the QR URL from the result.
     */
    override fun onUserQrcode(result: UserQrcode) {
        GlideUtil.load(
            findViewById<ImageView>(R.id.personal_card_qrcode).context,
            result.qrHttPath,
            findViewById(R.id.personal_card_qrcode)
        )
    }

}
