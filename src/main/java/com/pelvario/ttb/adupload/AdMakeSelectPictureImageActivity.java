/*
 * Lets the user add a description to one picture chosen for an ad. initViews inflates the layout,
 * binds the views, and then fills them from the LocalMedia in the intent extra "media". Clicks on
 * the back area and the save button go through onClick, which wraps the activity, view and join
 * point in a SelectPictureClickClosure and dispatches it through TaskDispatcher. handleClick then
 * either finishes, or stores the description, adds the media to the application's selection, posts
 * an event and finishes.
 */
package com.pelvario.ttb.adupload;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvario.baselibrary.activity.ConsumerActivity;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.pelvario.ttb.util.ImageUtils;
import com.pelvario.utillibrary.utils.TaskDispatcher;
import com.pelvario.viewlibrary.views.roundedimageview.RoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;

public class AdMakeSelectPictureImageActivity extends ConsumerActivity implements View.OnClickListener{

    private ImageView blurView;
    private FrameLayout backLayout;
    private RoundedImageView selectImage;
    private EditText contentEdit;
    private Button saveButton;

    private LocalMedia media;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.ad_make_select_file_image_edit);

        // bindViews must run before bindMedia, which writes into contentEdit and selectImage.
        bindViews();

        bindMedia();

    }

    private void bindViews(){

        backLayout = findViewById(R.id.fl_back);
        backLayout.setOnClickListener(this);

        selectImage = findViewById(R.id.iv_select);
        contentEdit = findViewById(R.id.et_content);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        blurView = findViewById(R.id.iv_blur);

    }

    private void bindMedia(){

        // Without the extra, media stays null and the views keep their layout defaults.
        media = getIntent().getParcelableExtra("media");
        if(media!=null){
            // Only non-empty values are shown, and the picture is loaded from the cut path rather
            // than the original path.
            if(!TextUtils.isEmpty(media.getDesc())){
                contentEdit.setText(media.getDesc());
            }
            if(!TextUtils.isEmpty(media.getCutPath())){
                ImageUtils.loadImage(this, media.getCutPath(), selectImage);
            }
        }
    }

    //region 处理点击事件
    @Override
    public void onClick(View v) {
        //织入的切点，交给TaskDispatcher执行
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        TaskDispatcher.getInstance().dispatch(new SelectPictureClickClosure(
                new Object[]
                        {
                                this, v, joinPoint
                        }).linkClosureAndJoinPoint(69648));
    }

    /**
     * 执行动作
     * @param v
     */
    static final void handleClick(AdMakeSelectPictureImageActivity activity, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.fl_back:
                activity.finish();
                break;
            case R.id.btn_save:
                // The text is saved as-is, so saving an empty field replaces any earlier
                // description with an empty one.
                activity.media.setDesc(activity.contentEdit.getText().toString());
                MainApplication.getInstance().getSelectedMedia().add(activity.media);
                // Posts an empty string tagged ad_make_add_local_media, the same tag
                // DeleteMediaDialogListener posts after a removal.
                EventBus.getDefault().post("","ad_make_add_local_media");
                activity.finish();
                break;
        }
    }

    /**
     * Set once by the static block below; every onClick call shares this one static part.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("AdMakeSelectPictureImageActivity.java", AdMakeSelectPictureImageActivity.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvario.ttb.adupload.AdMakeSelectPictureImageActivity", "android.view.View", "v", "", "void"), 76);
    }

    static {
        initJoinPoints();
    }
    //endregion
}
