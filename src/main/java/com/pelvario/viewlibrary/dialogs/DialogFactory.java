/*
 * Static shortcuts that fill a dialog Builder from positional arguments and return the built
 * dialog, one method per dialog shape. Each call makes a new Builder and dialog; no state is kept
 * between calls.
 */
package com.pelvario.viewlibrary.dialogs;

import android.content.Context;
import android.view.View;

public class DialogFactory {

    /**
     * Maps each argument to its like-named setter: title, message, ok and cancel text, both
     * callbacks, and the cancelable flag.
     */
    public static OkCancelCommonDialog createTitledOkCancelDialog(Context context,String title,String msg,String sure,String cancel,View.OnClickListener sureTask, View.OnClickListener cancelTask, boolean cancppable){
        OkCancelCommonDialog.Builder builder = new OkCancelCommonDialog.Builder(context);

        builder.setTitle(title)
                .setMessage(msg)
                .setGravityCenter(true)
                .setOkText(sure)
                .setCancelText(cancel)
                .setOkListener(sureTask)
                .setCancelListener(cancelTask)
                .setCancelable(cancppable);

        return builder.build();
    }

    /**
     * Arguments shift by one slot here: title becomes the message, msg the ok text, sure the
     * cancel text, and no title is set.
     */
    public static OkCancelCommonDialog createOkCancelDialog(Context context, String title, String msg, String sure, View.OnClickListener sureTask, View.OnClickListener cancelTask, boolean cancppable){
        OkCancelCommonDialog.Builder builder = new OkCancelCommonDialog.Builder(context);

        builder.setGravityCenter(true)
               .setMessage(title)
               .setOkText(msg)
               .setCancelText(sure)
               .setOkListener(sureTask)
               .setCancelListener(cancelTask)
               .setCancelable(cancppable);

        return builder.build();
    }

    /**
     * Turns input on and routes the confirm action to confirmListener through setCallback rather
     * than an ok click listener; no message is set.
     */
    public static OkCancelInputDialog createChoiceDialog(Context context, String title, String positive, String negative, OkCancelInputDialog.InputConfirmListener confirmListener,  View.OnClickListener cancelListener, boolean cancppable){
        OkCancelInputDialog.Builder builder = new OkCancelInputDialog.Builder(context);

        builder.setEnableInput(true).setTitle(title).setOkText(positive).setCancelText(negative).setCancelListener(cancelListener).setCancelable(cancppable).setCallback(confirmListener);

        return builder.build();
    }

    /**
     * Sets no third menu text, so the built dialog hides row three and shows rows one, two and
     * cancel.
     */
    public static BottomListMenuDialog createBottomMenuDialog(Context context, String menuOneText, String menuTwoText, String menuCancelText, View.OnClickListener menuOneListener, View.OnClickListener menuTwoListener, View.OnClickListener menuCancelListener, boolean cancelable){
        BottomListMenuDialog.Builder builder = new BottomListMenuDialog.Builder(context);
        builder.setMenuOneText(menuOneText)
               .setMenuTwoText(menuTwoText)
               .setMenuCancelText(menuCancelText)
               .setMenuOneListener(menuOneListener)
               .setMenuTwoListener(menuTwoListener)
               .setMenuCancelListener(menuCancelListener)
               .setCancelable(cancelable);
        return builder.build();
    }
    /**
     * Fills all four rows; despite the method name no title is set, and an empty menuTwoText or
     * menuThreeText still hides that row.
     */
    public static BottomListMenuDialog createTitledBottomMenuDialog(Context context,String menuOneText , String menuTwoText, String menuThreeText, String menuCancelText, View.OnClickListener menuOneListener, View.OnClickListener menuTwoListener, View.OnClickListener menuThreeListener, View.OnClickListener menuCancelListener, boolean cancelable){
        BottomListMenuDialog.Builder builder = new BottomListMenuDialog.Builder(context);

        builder.setMenuOneText(menuOneText)
               .setMenuTwoText(menuTwoText)
               .setMenuThreeText(menuThreeText)
               .setMenuCancelText(menuCancelText)
               .setMenuOneListener(menuOneListener)
               .setMenuTwoListener(menuTwoListener)
               .setMenuThreeListener(menuThreeListener)
               .setMenuCancelListener(menuCancelListener)
               .setCancelable(cancelable);
        return builder.build();
    }



}
