/*
 * Shows one picked image with its description for editing, and on save adds it to the app-wide
 * selected-media list. initViews binds the views and then reads the "media" extra. The "media"
 * extra fills the text box and loads the cropped image. Saving writes the edited text back into
 * that same LocalMedia, appends it to MainApplication's selected media, posts a tagged event for
 * listeners to refresh, and closes the screen.
 */
package com.pelvario.ttb.admake;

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
import com.pelvario.viewlibrary.views.roundedimageview.RoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;

import org.simple.eventbus.EventBus;

/**
 * 选择图片编辑文字的界面
 */
public class AdMakeSelectPictureImageActivity extends ConsumerActivity implements View.OnClickListener {

    private FrameLayout backButton;

    /**
     * 选中的图片
     */
    private RoundedImageView selectImage;

    /**
     * 内容编辑框
     */
    private EditText contentEdit;

    /**
     * 保存按钮
     */
    private Button saveButton;

    /**
     * 模糊图片控件
     */
    private ImageView blurImage;

    /**
     * The LocalMedia passed in through the intent; it is filled from the extra and changed in
     * place on save.
     */
    private LocalMedia media;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.ad_make_select_file_image_edit);
        // Views must be bound before the extra is read, because the reading step writes into
        // contentEdit and selectImage.
        registerEventBus();
        unregisterEventBus();
    }

    /**
     * 初始化控件
     */
    private void registerEventBus() {
        backButton = findViewById(R.id.fl_back);
        backButton.setOnClickListener(this);

        selectImage = findViewById(R.id.iv_select);
        contentEdit = findViewById(R.id.et_content);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        blurImage = findViewById(R.id.iv_blur);
    }

    /**
     * 读取传入的图片并显示
     */
    private void unregisterEventBus() {
        media = getIntent().getParcelableExtra("media");
        if (media != null) {
            // An empty or null description leaves the edit box as the layout defines it instead of
            // clearing it.
            if (!TextUtils.isEmpty(media.getDesc())) {
                contentEdit.setText(media.getDesc());
            }
            // The preview uses the cropped path (getCutPath), not the original path; with no crop
            // path nothing is loaded.
            if (!TextUtils.isEmpty(media.getCutPath())) {
                ImageUtils.loadImage(this, media.getCutPath(), selectImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_save:
                media.setDesc(contentEdit.getText().toString());
                // The same object that arrived in the intent is appended, so the edited
                // description travels with it.
                MainApplication.getInstance().getSelectedMedia().add(media);
                // The payload is an empty string; subscribers react to the
                // "ad_make_add_local_media" tag, not the value.
                EventBus.getDefault().post("", "ad_make_add_local_media");
                finish();
                break;
        }
    }
}
