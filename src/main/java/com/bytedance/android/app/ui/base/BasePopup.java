/*
 * Base for centered modal popups. The constructor loads the subclass layout, centers it, and turns
 * off dismissal by outside taps and by the back key; show and dismiss use the shared animations.
 */
package com.bytedance.android.app.ui.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.animation.Animation;

import com.bytedance.android.libui.utils.PopupAnimationUtils;

import razerdp.basepopup.BasePopupWindow;

public abstract class BasePopup extends BasePopupWindow {

    public Activity mActivity;

    public BasePopup(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        // getLayoutId runs during the base constructor, before subclass fields are assigned, so it
        // must not depend on them.
        setContentView(getLayoutId());
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return PopupAnimationUtils.getDismissAnimation();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return PopupAnimationUtils.getShowAnimation();
    }

    public void show() {
        showPopupWindow();
    }

    protected abstract int getLayoutId();

}
