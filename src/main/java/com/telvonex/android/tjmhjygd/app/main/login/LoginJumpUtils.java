/*
 * Static helpers that open the login-related screens with explicit intents, putting the SmsType
 * mode and any typed values in as extras under IntentCode keys. Each call catches every exception
 * raised while building or starting the intent and ignores it, so the caller cannot tell that a
 * start failed.
 */
package com.telvonex.android.tjmhjygd.app.main.login;

import android.content.Context;
import android.content.Intent;

import com.telvonex.android.tjmhjygd.app.main.login.cofing.SmsType;
import com.telvonex.android.tjmhjygd.common.model.IntentCode;

public class LoginJumpUtils {
    /**
     * 跳转密码登录页
     * @param context
     */
    public static void jumpToPwdLoginActivity(Context context){
        try {
            Intent intent=new Intent();
            // setClass names the target directly, so no intent filter is involved in resolving it.
            intent.setClass(context,PwdLoginActivity.class);
            context.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * 跳转EVPI页
     * @param context
     */
    public static void jumpToEVPIActivity(Context context){
        try {
            Intent intent=new Intent();
            intent.setClass(context,EVPIActivity.class);
            context.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * 跳转设置密码页
     * @param context
     */
    public static void jumpToPwdSetActivity(Context context, SmsType codeType){
        try {
            Intent intent=new Intent();
            intent.setClass(context,PwdSetActivity.class);
            // The SmsType goes under ACTIVITY_MODEL, the same key the two step screens receive it
            // under.
            intent.putExtra(IntentCode.ACTIVITY_MODEL,codeType);
            context.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * 跳转第一步
     * @param context
     * @param codeType
     */
    public static void jumpToStepOneActivity(Context context,SmsType codeType,String mobile,String imgCode,String imgUuid){
        try {
            Intent intent=new Intent();
            intent.setClass(context,StepOneActivity.class);
            intent.putExtra(IntentCode.ACTIVITY_MODEL,codeType);
            // Step one also gets the typed mobile and the image code with its uuid, while step two
            // instead gets the mobile with the SMS code.
            intent.putExtra(IntentCode.USER_INPUT_MOBILE,mobile);
            intent.putExtra(IntentCode.IMAGE_CODE,imgCode);
            intent.putExtra(IntentCode.IMAGE_UUID,imgUuid);
            context.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * 跳转第二步
     * @param context
     * @param codeType
     * @param mobile
     * @param smsCode
     */
    public static void jumpToStepTwoActivity(Context context,SmsType codeType,String mobile,String smsCode){
        try {
            Intent intent=new Intent();
            intent.setClass(context,StepTwoActivity.class);
            intent.putExtra(IntentCode.ACTIVITY_MODEL,codeType);
            intent.putExtra(IntentCode.USER_INPUT_MOBILE,mobile);
            intent.putExtra(IntentCode.SMS_CODE,smsCode);
            context.startActivity(intent);
        }catch (Exception e){

        }
    }
}
