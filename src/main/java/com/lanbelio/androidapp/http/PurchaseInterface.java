/*
 * Exposes methods to a WebView's page script so it can drive native steps around a purchase:
 * requesting login, opening the class list, class detail or order list, and posting a
 * PurchaseEvent. The hosting Activity and the package name and id are fixed at construction; only
 * ToLearn uses the package values. Tosuccess, ToLearn and Topay each finish the hosting Activity
 * after starting the next screen.
 */
package com.lanbelio.androidapp.http;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lanbelio.androidapp.activity.ClassDetailActivity;
import com.lanbelio.androidapp.activity.DingdanListActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MyClassListActivity;
import com.lanbelio.androidapp.event.PurchaseEvent;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.TGConfig;

public class PurchaseInterface {
    private Activity mActivity;
    private String packageId;
    private String packageName;
    public PurchaseInterface(Activity activity,String packageName,String packageId) {
        mActivity = activity;
        this.packageName = packageName;
        this.packageId = packageId;
    }

    /**
     * 判断是否登录，未登录则跳转登录
     */
    @JavascriptInterface
    public void ToLogin()
    {
        // Logged-in users get no action; otherwise login starts with request code 1, so its result
        // returns to the hosting Activity's onActivityResult.
        if(!TGConfig.getIsLogin()){
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("goToPageType", 5);
                mActivity.startActivityForResult(intent,1);
        }
    }

    /**
     * 跳转我的课程列表
     */
    @JavascriptInterface
    public void Tosuccess()
    {
        Intent intent = new Intent(mActivity,MyClassListActivity.class);
        mActivity.startActivity(intent);
        // Finishing removes the page from the back stack, so Back does not return to it.
        mActivity.finish();
    }

    /**
     * 进去课程学习
     */
    @JavascriptInterface
    public void ToLearn()
    {
        Intent intent = new Intent(mActivity, ClassDetailActivity.class);
        // Forwards the name and id captured at construction as extras to ClassDetailActivity.
        intent.putExtra("PARAS_TITLE" , packageName);
        intent.putExtra("PARAS_PackageId" , packageId);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * 跳转订单列表
     */
    @JavascriptInterface
    public void Topay()
    {
        Intent intent = new Intent(mActivity, DingdanListActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
    }
    /**
     * 发送购买事件
     */
    @JavascriptInterface
    public void agreementback()
    {
        // Only posts the event; any reaction is left to its subscribers.
        EventBusUtil.sendEvent(new PurchaseEvent());
    }
}
