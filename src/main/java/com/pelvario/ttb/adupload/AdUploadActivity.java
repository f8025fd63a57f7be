/*
 * Lets the user browse local media in three tabs for all, video and image files, with a camera
 * button above them. Each tab is a ViewPagerFileTypeFragment that receives a numeric type through
 * its arguments. The fragments are created once in initViews and served from a list by a
 * FragmentPagerAdapter that shows and hides them instead of removing them. Activity results go to
 * the fragment of the selected tab. On destroy the shared selected media and the picture library's
 * media cache are cleared.
 */
package com.pelvario.ttb.adupload;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvario.ttb.MainApplication;
import com.pelvario.ttb.R;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AdUploadActivity extends PictureBaseActivity implements View.OnClickListener {

  private final static String TAG = AdUploadActivity.class.getSimpleName();

  private String[] tabTitles = {"全部", "视频", "图片"};
  // media types: 0 = all, 2 = video, 1 = image
  private int[] tabTypes = {0, 2, 1};

  private LinearLayout rootLayout;
  private FrameLayout backButton;


  private TabLayout tabLayout;
  private ViewPager viewPager;

  private FrameLayout cameraButton;

  /**
   * Built once; the pager adapter always returns these same instances, so each fragment keeps its
   * state across tab switches.
   */
  private List<ViewPagerFileTypeFragment> fragments = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ad_upload_activity);
    initViews();
  }

  private void initViews() {
    rootLayout = (LinearLayout) findViewById(R.id.rl_bg);
    rootLayout.setBackgroundColor(getResources().getColor(R.color.white));

    backButton = (FrameLayout) findViewById(R.id.fl_back);
    backButton.setOnClickListener(this);

    tabLayout = (TabLayout) findViewById(R.id.tl_type);
    tabLayout = (TabLayout) findViewById(R.id.tl_type);
    viewPager = (ViewPager) findViewById(R.id.vp_status);

    tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]).setTag((Object) tabTitles[0]));
    tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]).setTag((Object) tabTitles[1]));
    tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]).setTag((Object) tabTitles[2]));

    for (int i = 0; i < tabTitles.length; i++) {
      ViewPagerFileTypeFragment fragment = new ViewPagerFileTypeFragment();
      Bundle bundle = new Bundle();
      // The fragment reads this key during its own setup, so it must always be created with these
      // arguments.
      bundle.putInt("type", tabTypes[i]);
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }

    FileTypePagerAdapter pagerAdapter = new FileTypePagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the three
    // added above, so tabTitles sets the visible labels.
    tabLayout.setupWithViewPager(viewPager);
    // Selecting tab 0 gives getSelectedTabPosition a valid index before any result reaches
    // onActivityResult.
    tabLayout.getTabAt(0).select();

    cameraButton = (FrameLayout) findViewById(R.id.fl_camara);
    cameraButton.setOnClickListener(new OpenCameraClickListener(this));
  }

  private class FileTypePagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept so instantiateItem and destroyItem can run their own show and hide transactions.
     */
    FragmentManager fragmentManager;

    public FileTypePagerAdapter(FragmentManager fm) {
      super(fm);
      this.fragmentManager = fm;
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Nullable @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      // Shown on every instantiation to undo the hide done in destroyItem when the page comes
      // back.
      fragmentManager.beginTransaction().show(fragment).commit();
      return fragment;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // super is not called, so the fragment stays in the manager and is only hidden rather than
      // detached.
      Fragment fragment = fragments.get(position);
      fragmentManager.beginTransaction().hide(fragment).commit();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.fl_back:
        finish();
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Checked first so unregistering only runs when this activity is registered on RxBus.
    if (RxBus.getDefault().isRegistered(this)) {
      RxBus.getDefault().unregister(this);
    }
    ImagesObservable.getInstance().clearLocalMedia();
    EventBus.getDefault().unregister(this);

    // Empties the selection list that the preview screen builds its pages from, so a later visit
    // starts with nothing selected.
    MainApplication.initSdkConfig().getSelectedMedia().clear();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The selected tab's fragment receives every result, such as a crop result, so after a tab
    // switch the result goes to the tab now shown.
    fragments.get(tabLayout.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Videos load from their original path and images from their cut path, the same path the preview
   * screen uses for images.
   */
  public class SelectMediaListAdapter extends BaseQuickAdapter {

    @Override protected void convert(BaseViewHolder helper, Object item) {
      bindMedia(helper, (LocalMedia) item);
    }

    public SelectMediaListAdapter(int layoutResId, @Nullable List<LocalMedia> data) {
      super(layoutResId, data);
    }

    protected void bindMedia(BaseViewHolder helper, LocalMedia item) {
      if (PictureMimeType.isVideo(item.getPictureType())) {
        Glide.with(AdUploadActivity.this).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_select));
      } else {
        Glide.with(AdUploadActivity.this).load(item.getCutPath()).into((ImageView) helper.getView(R.id.iv_select));
      }
    }
  }
}
