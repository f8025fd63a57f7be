/*
 * Builds a composite input row by inflating a layout into this RelativeLayout (a frame, an
 * EditText, left and right icons and a right-side text button) and configuring each part from XML
 * attributes. The constructor reads every attribute first, recycles the TypedArray, then applies
 * the values through the public setters, with NOT_SET (-1) meaning "use the default". Input is
 * limited by a chain of three InputFilters installed in initView: decimal places, maximum length,
 * then a restrict filter. setDotLength and setMaxLength change the first two limits later.
 * updateRightBtnText picks the button label from two strings depending on whether the field holds
 * text.
 */
package com.pelvario.viewlibrary.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvario.viewlibrary.R;

/**
 * 仿IOS输入框，方便使用 注： 1 editFrame是否有边框,2 rightBtn右侧按钮,3
 * rightImg是否显示,4 editGravity输入框对齐方式,5 editHint输入框提示字符 。
 */
public class MBaseEditTextView extends RelativeLayout {

  /**
   * The five INPUT_MODEL values are the integers the inputModel attribute is read as and the cases
   * setEditInputModel switches on; any other value falls back to plain text.
   */
  public static final int INPUT_MODEL_TEXT = 0;// 文本数据
  public static final int INPUT_MODEL_PHONE = 1;// 电话号码
  public static final int INPUT_MODEL_PASSWORD = 2;// 密码
  public static final int INPUT_MODEL_NUMBER = 3;// 数字
  public static final int INPUT_MODEL_DECIMAL = 4;// 小数

  private Context context;
  private TextView rightBtn;// 右侧按钮
  private RelativeLayout editFrame;// 编辑外框
  private ImageView leftImg;// 左边小图标
  /**
   * Sentinel for an absent attribute: every resource, dimension and int read below defaults to it,
   * and each setter either skips or substitutes a default when it sees it.
   */
  private static final int NOT_SET = -1;
  /**
   * Passed to dpToPx as dp, so at density 2.0 the default text size of both the edit and the
   * button is 28 px.
   */
  private static final int DEFAULT_TEXT_SIZE_SP = 14;
  private static final int DEFAULT_HINT_SIZE_SP = 14;
  private static final int DEFAULT_MIN_HEIGHT_DP = 16;
  private static final int DEFAULT_PADDING_DP = 8;
  /**
   * rightImgShow and rightImgIconRes belong together because setRightImgShow only shows the image
   * when an icon resource is also recorded.
   */
  ImageView rightImg;// 右边小图标
  boolean rightImgShow = false;// 右侧图标是否显示
  int rightImgIconRes = NOT_SET;// 右侧图标资源
  EditText edit;// 输入框，内容区域
  // 回调接口
  View.OnFocusChangeListener focusChangeListener;
  // 按钮名称
  private String rightBtnNormalText = "取消";// 默认为取消
  /**
   * Label used when the field holds text; rightBtnNormalText is used when it is empty. A non-empty
   * attribute string replaces either one.
   */
  private String rightBtnEditText = "搜索";// 默认为搜索

  OnRightImageClickListener rightImageClickListener;// 右侧图标点击回调
  OnRightBtnClickListener rightBtnClickListener;// 右侧按钮点击事件回调
  OnEditTextViewClickListener editTextViewClickListener;// 内容框点击事件回调

  /**
   * Both filters are created once in initFilters and stay in the edit's filter array, so their
   * setters change limits without rebuilding the array.
   */
  private MaxLengthFilter maxLengthFilter;//控制输入长度
  private DecimalDigitsFilter decimalFilter;//控制输入小数长度

  public MBaseEditTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MBaseEditTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Must run before any attribute is applied: edit, rightBtn, editFrame and both images are null
    // until the layout is inflated here.
    initView(context);

    // 自定义属性
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MBaseEditTextView, defStyle, 0);

    boolean edit_bold = array.getBoolean(R.styleable.MBaseEditTextView_mbase_edit_bold, false);//　默认不加粗
    setFontBold(edit_bold);

    boolean frame_show = array.getBoolean(R.styleable.MBaseEditTextView_mbase_frame_show, false);// 默认无边框
    // Only used when frame_show is true; a frame_bg set on its own has no effect.
    int frame_bg = array.getResourceId(R.styleable.MBaseEditTextView_mbase_frame_bg, NOT_SET);

    boolean rightBtn_show = array.getBoolean(R.styleable.MBaseEditTextView_mbase_rightBtn_show, false);// 默认是隐藏
    int rightBtn_bg = array.getResourceId(R.styleable.MBaseEditTextView_mbase_rightBtn_bg, NOT_SET);
    ColorStateList rightBtn_textColor = array.getColorStateList(R.styleable.MBaseEditTextView_mbase_rightBtn_textColor);
    // getDimension returns pixels as a float; the -1f default is what setRightBtnTextSize tests
    // for.
    float rightBtn_textSize = array.getDimension(R.styleable.MBaseEditTextView_mbase_rightBtn_textSize, NOT_SET);
    String rightBtn_text_normal = array.getString(R.styleable.MBaseEditTextView_mbase_rightBtn_text_normal);
    String rightBtn_text_edit = array.getString(R.styleable.MBaseEditTextView_mbase_rightBtn_text_edit);

    boolean leftImg_show = array.getBoolean(R.styleable.MBaseEditTextView_mbase_leftImg_show, false);// 默认隐藏
    int leftImg_iconRes = array.getResourceId(R.styleable.MBaseEditTextView_mbase_leftImg_icon, NOT_SET);
    int leftImg_hight = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_leftImg_height, NOT_SET);
    int leftImg_width = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_leftImg_width, NOT_SET);

    boolean rightImg_show = array.getBoolean(R.styleable.MBaseEditTextView_mbase_rightImg_show, true);// 默认显示
    int rightImg_iconRes = array.getResourceId(R.styleable.MBaseEditTextView_mbase_rightImg_icon, NOT_SET);
    int rightImg_hight = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightImg_height, NOT_SET);
    int rightImg_width = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightImg_width, NOT_SET);

    // Raw gravity integer; NOT_SET leaves the gravity from the layout in place.
    int editGravity = array.getInt(R.styleable.MBaseEditTextView_mbase_edit_gravity, NOT_SET);
    int edit_paddingLeft = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingLeft, NOT_SET);
    int edit_paddingTop = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingTop, NOT_SET);
    int edit_paddingRight = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingRight, NOT_SET);
    int edit_paddingBottom = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_paddingBottom, NOT_SET);

    int editFram_paddingLeft = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingLeft, NOT_SET);
    int editFram_paddingTop = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingTop, NOT_SET);
    int editFram_paddingRight = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingRight, NOT_SET);
    int editFram_paddingBottom = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_editfram_paddingBottom, NOT_SET);

    int rightBtn_paddingLeft = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingLeft, NOT_SET);
    int rightBtn_paddingTop = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingTop, NOT_SET);
    int rightBtn_paddingRight = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingRight, NOT_SET);
    int rightBtn_paddingBottom = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_rightBtn_paddingBottom, NOT_SET);

    // Stored before the setters at the end run, since setRightImgShow checks rightImgIconRes; with
    // no icon attribute the image stays GONE even when rightImg_show is true.
    rightImgShow = rightImg_show;
    rightImgIconRes = rightImg_iconRes;

    boolean edit_clickble = array.getBoolean(R.styleable.MBaseEditTextView_mbase_edit_clickble, false);// 默认可点击,内容可编辑
    int dotLength = array.getInteger(R.styleable.MBaseEditTextView_mbase_edit_dotlength, NOT_SET);//小数点后位数
    int maxLength = array.getInteger(R.styleable.MBaseEditTextView_mbase_edit_maxlength, NOT_SET);// 最大输入字符
    ColorStateList edit_textColor = array.getColorStateList(R.styleable.MBaseEditTextView_mbase_edit_textColor);
    float edit_textSize = array.getDimension(R.styleable.MBaseEditTextView_mbase_edit_textSize, NOT_SET);
    String editHint = array.getString(R.styleable.MBaseEditTextView_mbase_edit_hint);
    ColorStateList edit_hintColor = array.getColorStateList(R.styleable.MBaseEditTextView_mbase_edit_hintColor);
    int inputModel = array.getInt(R.styleable.MBaseEditTextView_mbase_edit_inputModel, INPUT_MODEL_TEXT);// 默认为文本格式

    int edit_height = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_height, NOT_SET);
    int edit_width = array.getDimensionPixelOffset(R.styleable.MBaseEditTextView_mbase_edit_width, NOT_SET);

    // Every value is read before this point; the TypedArray must not be used after recycle.
    array.recycle();

    // A custom frame_bg wins over the library shape; with frame_show false the frame keeps its
    // layout background.
    if (frame_show && frame_bg == NOT_SET) {// 设置外框shape效果,如果有设置背景，则使用设置好的背景
      editFrame.setBackgroundResource(R.drawable.mbaseedittextview_bg_shape);
    } else if (frame_show && frame_bg != NOT_SET) {
      editFrame.setBackgroundResource(frame_bg);
    }

    if (!TextUtils.isEmpty(rightBtn_text_normal)) {
      rightBtnNormalText = rightBtn_text_normal;
    }
    if (!TextUtils.isEmpty(rightBtn_text_edit)) {
      rightBtnEditText = rightBtn_text_edit;
    }

    // A missing size becomes WRAP_CONTENT. These params replace whatever the layout gave leftImg,
    // pinning it to the left edge and centring it vertically.
    if (leftImg_width == NOT_SET) {
      leftImg_width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    if (leftImg_hight == NOT_SET) {
      leftImg_hight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(leftImg_width, leftImg_hight);
    layoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
    layoutParams.addRule(CENTER_VERTICAL, TRUE);
    leftImg.setLayoutParams(layoutParams);

    if (rightImg_width == NOT_SET) {
      rightImg_width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    if (rightImg_hight == NOT_SET) {
      rightImg_hight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    // Same for the right image, pinned to the right edge.
    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(rightImg_width, rightImg_hight);
    layoutParams2.addRule(ALIGN_PARENT_RIGHT, TRUE);
    layoutParams2.addRule(CENTER_VERTICAL, TRUE);
    rightImg.setLayoutParams(layoutParams2);

    // A missing size keeps the one from the layout file.
    ViewGroup.LayoutParams editParams = edit.getLayoutParams();
    if (editParams != null && (edit_width != NOT_SET || edit_height != NOT_SET)) {
      if (edit_width != NOT_SET) {
        editParams.width = edit_width;
      }
      if (edit_height != NOT_SET) {
        editParams.height = edit_height;
      }
      edit.setLayoutParams(editParams);
    }

    // edit==================================================
    if (edit_paddingLeft != NOT_SET || edit_paddingTop != NOT_SET || edit_paddingRight != NOT_SET || edit_paddingBottom != NOT_SET) {

      // Once any side is set, the unset sides become 0: only paddingLeft=10px gives (10,0,0,0).
      // With no side set, the edit gets zero padding.
      if (edit_paddingLeft == NOT_SET) {
        edit_paddingLeft = 0;
      }
      if (edit_paddingTop == NOT_SET) {
        edit_paddingTop = 0;
      }
      if (edit_paddingRight == NOT_SET) {
        edit_paddingRight = 0;
      }
      if (edit_paddingBottom == NOT_SET) {
        edit_paddingBottom = 0;
      }
      edit.setPadding(edit_paddingLeft, edit_paddingTop, edit_paddingRight, edit_paddingBottom);
    } else {// 默认padding
      edit.setPadding(0, 0, 0, 0);

    }

    // editFrame==================================================
    if (editFram_paddingLeft != NOT_SET || editFram_paddingTop != NOT_SET || editFram_paddingRight != NOT_SET || editFram_paddingBottom != NOT_SET) {

      // Same rule for the frame. With no side set, every side falls back to DEFAULT_PADDING_DP,
      // for example 24 px each at density 3.0.
      if (editFram_paddingLeft == NOT_SET) {
        editFram_paddingLeft = 0;
      }
      if (editFram_paddingTop == NOT_SET) {
        editFram_paddingTop = 0;
      }
      if (editFram_paddingRight == NOT_SET) {
        editFram_paddingRight = 0;
      }
      if (editFram_paddingBottom == NOT_SET) {
        editFram_paddingBottom = 0;
      }
      editFrame.setPadding(editFram_paddingLeft, editFram_paddingTop, editFram_paddingRight, editFram_paddingBottom);
    } else {// 默认padding
      editFrame.setPadding(dpToPx(context, DEFAULT_PADDING_DP), dpToPx(context, DEFAULT_PADDING_DP), dpToPx(context, DEFAULT_PADDING_DP), dpToPx(context, DEFAULT_PADDING_DP));
    }

    // rightBtn==================================================
    if (rightBtn_paddingLeft != NOT_SET || rightBtn_paddingTop != NOT_SET || rightBtn_paddingRight != NOT_SET || rightBtn_paddingBottom != NOT_SET) {

      // Same rule and the same 8 dp fallback for the right button.
      if (rightBtn_paddingLeft == NOT_SET) {
        rightBtn_paddingLeft = 0;
      }
      if (rightBtn_paddingTop == NOT_SET) {
        rightBtn_paddingTop = 0;
      }
      if (rightBtn_paddingRight == NOT_SET) {
        rightBtn_paddingRight = 0;
      }
      if (rightBtn_paddingBottom == NOT_SET) {
        rightBtn_paddingBottom = 0;
      }
      rightBtn.setPadding(rightBtn_paddingLeft, rightBtn_paddingTop, rightBtn_paddingRight, rightBtn_paddingBottom);
    } else {// 默认padding
      rightBtn.setPadding(dpToPx(context, DEFAULT_PADDING_DP), dpToPx(context, DEFAULT_PADDING_DP), dpToPx(context, DEFAULT_PADDING_DP), dpToPx(context, DEFAULT_PADDING_DP));
    }

    // The setters run after sizes and padding, and each fills its own default where the attribute
    // was left NOT_SET.
    setRightBtnShow(rightBtn_show);
    setRightBtnBgRes(rightBtn_bg);
    setRightBtnTextColor(rightBtn_textColor);
    setRightBtnTextSize(rightBtn_textSize);

    setLeftImgShow(leftImg_show);
    setLeftImgIconRes(leftImg_iconRes);
    // Calling setRightImgShow before setRightImgIconRes works because rightImgIconRes already
    // holds the attribute value.
    setRightImgShow(rightImg_show);
    setRightImgIconRes(rightImg_iconRes);

    // When true, the field becomes a click target instead of an input; see setEditClickble.
    setEditClickble(edit_clickble);
    // These go to the filter objects installed by initView; a NOT_SET value leaves a filter at -1,
    // which means no limit.
    setMaxLength(maxLength);// 从编辑器中获取
    setDotLength(dotLength);// 从编辑器中获取
    setEditTextColor(edit_textColor);
    setEditTextSize(edit_textSize);
    setEditHint(editHint);
    setEditHintColor(edit_hintColor);
    // The password model only changes the transformation method, so the input type stays as the
    // layout set it.
    setEditInputModel(inputModel);
    setEditGravity(editGravity);

    // Sets the initial label; with no text yet, this is rightBtnNormalText.
    updateRightBtnText();
  }

  /**
   * Inflates the layout with this view as root, finds the children by id, then attaches listener
   * objects that each receive this view.
   */
  private void initView(Context context) {
    this.context = context;
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    layoutInflater.inflate(R.layout.mbaseedittextview_layout, this);
    rightBtn = (TextView) findViewById(R.id.mbaseedittextview_rightbtn);
    editFrame = (RelativeLayout) findViewById(R.id.mbaseedittextview_editfram);
    leftImg = (ImageView) findViewById(R.id.mbaseedittextview_leftimg);
    rightImg = (ImageView) findViewById(R.id.mbaseedittextview_rightimg);
    edit = (EditText) findViewById(R.id.mbaseedittextview_edit);
    // Converted from dp, so 16 dp is 32 px at density 2.0.
    edit.setMinHeight(dpToPx(context, DEFAULT_MIN_HEIGHT_DP));

    rightBtn.setOnClickListener(new RightBtnClickAdapter(this));
    rightImg.setOnClickListener(new RightImgClickAdapter(this));
    edit.setOnFocusChangeListener(new EditFocusListener(this));
    edit.addTextChangedListener(new EditTextWatcher(this));

    // Runs last so that edit exists. It overwrites the edit's filter array, dropping any filters
    // that came from the layout file.
    initFilters();//初始化过虑器
  }

  /**
   * 右侧按钮是否显示
   */
  public void setRightBtnShow(boolean visible) {
    if (visible) {
      rightBtn.setVisibility(VISIBLE);
    } else {
      rightBtn.setVisibility(GONE);
    }
  }

  /**
   * 设置输入文本加粗
   *
   * @param isBold true:加粗 false:不加粗
   */
  public void setFontBold(boolean isBold) {
    // Uses the default typeface in bold or normal style, so any font set on the edit in the layout
    // is replaced.
    if (isBold) {
      edit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
    } else {
      edit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//不加粗
    }

  }

  /**
   * 右侧按钮背景
   */
  public void setRightBtnBgRes(int rightBtn_bg) {
    // NOT_SET keeps the button's layout background.
    if (rightBtn_bg != NOT_SET) {
      rightBtn.setBackgroundResource(rightBtn_bg);
    }
  }

  /**
   * 右侧按钮字体颜色
   */
  public void setRightBtnTextColor(ColorStateList rightBtnTextColor) {
    // A null list (no attribute given) falls back to the library selector resource.
    if (rightBtnTextColor != null) {
      rightBtn.setTextColor(rightBtnTextColor);
    } else {// 默认颜色
      rightBtnTextColor = getResources().getColorStateList(R.color.mbaseedittextview_rightbtn_selector);
      if (rightBtnTextColor != null) {
        rightBtn.setTextColor(rightBtnTextColor);
      }
    }
  }

  /**
   * 右侧按钮文本大小
   */
  public void setRightBtnTextSize(float rightBtnTextSize) {
    // Sets the paint size directly in pixels. The fallback converts DEFAULT_TEXT_SIZE_SP using dp
    // units through dpToPx.
    if (rightBtnTextSize != NOT_SET) {
      rightBtn.getPaint().setTextSize(rightBtnTextSize);
    } else {// 默认大小
      rightBtn.getPaint().setTextSize(dpToPx(context, DEFAULT_TEXT_SIZE_SP));
    }
  }

  /**
   * 左侧小图标是否显示
   */
  public void setLeftImgShow(boolean visible) {
    if (visible) {
      leftImg.setVisibility(VISIBLE);
    } else {
      leftImg.setVisibility(GONE);
    }
  }

  /**
   * 设置过虑器
   *
   * @param filters 过虑器
   */
  public void setFilter(InputFilter[] filters) {
    // Replaces the whole filter array, so the decimal, max-length and restrict filters stop
    // acting; setMaxLength and setDotLength then change objects that are no longer installed.
    if (edit != null) {
      edit.setFilters(filters);
    }
  }

  /**
   * 左侧小图标icon设置
   */
  public void setLeftImgIconRes(int leftImg_iconRes) {
    if (leftImg_iconRes != NOT_SET) {
      leftImg.setImageResource(leftImg_iconRes);
    }
  }

  /**
   * 右侧小图标是否显示
   */
  public void setRightImgShow(boolean visible) {
    // The request is stored even when no icon is recorded, but in that case the image is hidden
    // regardless.
    this.rightImgShow = visible;
    if (visible && rightImgIconRes != NOT_SET) {
      rightImg.setVisibility(VISIBLE);
    } else {
      rightImg.setVisibility(GONE);
    }
  }

  /**
   * 右侧小图标icon设置
   */
  public void setRightImgIconRes(int rightImg_iconRes) {
    this.rightImgIconRes = rightImg_iconRes;

    // NOT_SET loads the default drawable with CENTER_INSIDE, while a custom icon uses FIT_CENTER.
    // Visibility is not changed here.
    if (rightImgIconRes == NOT_SET) {
      rightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);//居中显示,宽高小于view显示原图
      rightImg.setImageResource(R.drawable.mbasedialog_btn_close_selector);// 默认为清除按钮
    } else {
      rightImg.setScaleType(ImageView.ScaleType.FIT_CENTER);// 图片缩放至适合view,保持宽高比
      rightImg.setImageResource(rightImg_iconRes);// 设置自定义图标
    }
  }

  /**
   * －－－－－－－－－－－－编辑框－－－－－－－－－－－－－－
   */

  /**
   * 内容区域是否可点击
   */
  public void setEditClickble(boolean edit_clickble) {
    // Only true has an effect: the edit can no longer take focus and clicks go to
    // EditClickListener. Passing false later neither restores focus nor removes the listener.
    if (edit_clickble) {
      edit.setFocusable(false);//设置输入框不可点击
      edit.setFocusableInTouchMode(false);//不可获取焦点
      edit.setOnClickListener(new EditClickListener(this));
    }
  }

  /**
   * @param flag false时不能输入
   */
  public void setEnable(boolean flag) {
    // Unlike setEditClickble, this can turn input back on. It does not touch the click listener.
    edit.setCursorVisible(flag);
    edit.setFocusable(flag);
    edit.setFocusableInTouchMode(flag);
  }

  /**
   * 编辑框字体颜色
   */
  public void setEditTextColor(ColorStateList edit_textColor) {
    if (edit_textColor != null) {
      edit.setTextColor(edit_textColor);
    } else {// 默认颜色
      edit.setTextColor((getResources().getColor(R.color.app_color_ff333333)));
    }
  }

  /**
   * 编辑框字体颜色
   */
  public void setEditTextColor(int color) {
    // Expects a color resource id, not a color value, because the argument is resolved through
    // getColor.
    edit.setTextColor((getResources().getColor(color)));
  }

  /**
   * 编辑框文本大小
   */
  public void setEditTextSize(float editTextSize) {
    // Same pixel rule and dp-based fallback as setRightBtnTextSize.
    if (editTextSize != NOT_SET) {
      edit.getPaint().setTextSize(editTextSize);
    } else {// 默认大小
      edit.getPaint().setTextSize(dpToPx(context, DEFAULT_TEXT_SIZE_SP));
    }
  }

  /**
   * 输入框提示文本
   */
  public void setEditHint(String editHint) {
    // Null or empty hints are ignored, so this setter cannot clear an existing hint.
    if (!TextUtils.isEmpty(editHint)) {
      edit.setHint(editHint);
    }
  }

  /**
   * 输入框提示字体颜色
   */
  public void setEditHintColor(ColorStateList editHintColor) {
    if (editHintColor != null) {
      edit.setHintTextColor(editHintColor);
    }
  }

  /**
   * 输入文本格式
   */
  public void setEditInputModel(int inputModel) {
    switch (inputModel) {
    case INPUT_MODEL_TEXT:
      edit.setInputType(InputType.TYPE_CLASS_TEXT);
      break;
    case INPUT_MODEL_PHONE:
      edit.setInputType(InputType.TYPE_CLASS_PHONE);
      break;
    case INPUT_MODEL_PASSWORD:
      // Only the transformation changes here; the input type stays as it was last configured.
      edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
      break;
    case INPUT_MODEL_NUMBER:
      edit.setInputType(InputType.TYPE_CLASS_NUMBER);
      break;
    case INPUT_MODEL_DECIMAL:
      // The combined flags give a numeric keyboard that accepts a point. Digits after the point
      // are still limited separately by DecimalDigitsFilter.
      edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      break;
    default:
      edit.setInputType(InputType.TYPE_CLASS_TEXT);
      break;
    }
  }

  /**
   * 输入框对齐方式
   */
  private void setEditGravity(int editGravity) {
    if (edit != null && editGravity != NOT_SET) {
      edit.setGravity(editGravity);
    }
  }

  /**
   * 更新按钮显示
   */
  final void updateRightBtnText() {
    // An empty field gives rightBtnNormalText (default 取消), and any character gives
    // rightBtnEditText (default 搜索). The method is package-private and final, so only code in this
    // package can call it.
    if (edit.getText().toString().length() > 0) {
      rightBtn.setText(rightBtnEditText);
    } else {
      rightBtn.setText(rightBtnNormalText);
    }
  }

  /**
   * 设置输入框密码可见状态
   *
   * @param flag true 示显
   */
  public void setPasswordVisible(boolean flag) {
    if (flag) {
      // true shows plain text and false masks it. The selection is then set to the end so the
      // cursor sits after the text.
      edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    edit.setSelection(edit.getText().toString().length());
  }

  /**
   * 获取输入框内容
   */
  public String getMBaseEditText() {
    // Returns null only when edit is null.
    if (edit != null) {
      return edit.getText().toString();
    }
    return null;
  }

  /**
   * 设置输入框展示内容
   */
  public void setMBaseEditText(CharSequence text) {
    if (edit != null) {
      // Moves the cursor to the end of the new text.
      edit.setText(text);
      edit.setSelection(edit.getText().toString().length());
    }
  }

  /**
   * 设置输入框失去焦点
   */
  @Override
  public void clearFocus() {
    // Only the inner edit loses focus; super.clearFocus is not called.
    if (edit != null) {
      edit.clearFocus();
    }
  }

  /**
   * ------------------------------------ 回调接口对应------------------------------------------
   */
  @Override
  public View.OnFocusChangeListener getOnFocusChangeListener() {
    // The listener is only stored in focusChangeListener and is not handed to View, so focus
    // changes of this layout itself do not call it.
    return focusChangeListener;
  }

  @Override
  public void setOnFocusChangeListener(View.OnFocusChangeListener focusListener) {
    this.focusChangeListener = focusListener;
  }

  /**
   * Adds the watcher alongside the internal EditTextWatcher instead of replacing it; ignored when
   * edit is null.
   */
  public void addTextWatcher(TextWatcher textWatcher) {
    if (edit == null) {
      return;
    }
    edit.addTextChangedListener(textWatcher);
  }

  /**
   * 右侧图标点击回调
   */
  public interface OnRightImageClickListener {

    void onRightImageClick(View view);
  }

  public OnRightImageClickListener getOnEditRightImageClickListener() {
    return rightImageClickListener;
  }

  public void setOnEditRightImageClickListener(OnRightImageClickListener listener) {
    rightImageClickListener = listener;
  }

  /**
   * 右侧按钮点击回调
   */
  public interface OnRightBtnClickListener {

    /**
     * Declares both a click and a long-click callback, so an implementation must provide both.
     */
    void onRightBtnClick(View view);

    void onRightBtnLongClick(View view);
  }

  public OnRightBtnClickListener getOnEditRightBtnClickListener() {
    return rightBtnClickListener;
  }

  public void setOnEditRightBtnClickListener(OnRightBtnClickListener listener) {
    rightBtnClickListener = listener;
  }

  /**
   * 内容区域点击回调
   */
  public interface OnEditTextViewClickListener {

    void onEditTextViewClick(View view);
  }

  public OnEditTextViewClickListener getOnEditTextViewClickListener() {
    return editTextViewClickListener;
  }

  public void setOnEditTextViewClickListener(OnEditTextViewClickListener listener) {
    editTextViewClickListener = listener;
  }

  /**
   * 设置输入框最大长度
   */
  public void setMaxLength(int maxLength) {
    // -1 is treated as NOT_SET and ignored, so once a limit is set this method cannot reset it to
    // unlimited.
    if (maxLengthFilter != null && maxLength != NOT_SET) {
      maxLengthFilter.setMaxLength(maxLength);
    }
  }

  /**
   * 设置小数点后位数
   */
  public void setDotLength(int dotLength) {
    // Same rule for decimal places.
    if (decimalFilter != null && dotLength != NOT_SET) {
      decimalFilter.setDecimalLength(dotLength);
    }
  }

  /**
   * 初始化输入框过虑器
   */
  private void initFilters() {
    decimalFilter = new DecimalDigitsFilter();
    maxLengthFilter = new MaxLengthFilter();
    // Android runs the filters in array order, each on the previous one's output: decimal places
    // are trimmed first, then length, then the restrict filter runs.
    edit.setFilters(new InputFilter[] { decimalFilter, maxLengthFilter, createEditFilter() });
  }

  /**
   * 输入框过虑器
   */
  private InputFilter createEditFilter() {
    return new EditRestrictFilter(this);
  }

  /**
   * 限制小数点后位数
   */
  class DecimalDigitsFilter implements InputFilter {//控制小数点后数字位数

    /**
     * -1 disables the filter; 2 allows at most two digits after the point.
     */
    private int decimalLength = -1;//小数点保留位数(设置为５代表小数点后只能出现５个数字)

    public int getDecimalLength() {
      return decimalLength;
    }

    public void setDecimalLength(int decimalLength) {
      this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

      // An empty source is a deletion, and returning null accepts it unchanged.
      if ("".equals(source.toString())) {
        return null;
      }
      if (decimalLength == -1) {
        return source;
      }
      //已输入的数字
      String dStr = dest.toString();

      //是否含小数点
      int dotIndex = dStr.indexOf(".");
      // Insertions ending at or before an existing point pass through. When the text has no point
      // yet, only the source is checked: with decimalLength 2, pasting "1.2345" keeps
      // subSequence(0, 1+2+1) = "1.23".
      if (dotIndex < 0) {
        //之前没有小数点
        dotIndex = source.toString().indexOf(".");
        if (dotIndex < 0) {
          //当前没有小数点保留源数
          return source;
        }
        int sLength = source.toString().length() - dotIndex - 1;
        if (sLength < decimalLength) {
          //数据只输入一部分，保留源数
          return source;
        } else {
          //保留指定位数小数
          return source.subSequence(0, dotIndex + decimalLength + 1);
        }
      } else if (dend <= dotIndex) {
        //所输入位置比小数点前，正常输入,保留源数
        return source;
      } else {
        //获取尝试输入的数
        int hasDecimal = dest.length() - dotIndex - 1;    //小数点后已有的数的个数
        // Example with decimalLength 2: dest "3.1" and typing "45" at the end gives hasDecimal 1
        // and decimal 1, so only "4" is kept and the text becomes "3.14". On "3.14", decimal is 0
        // and "" rejects the input.
        int decimal = decimalLength - hasDecimal;         //保留指定小数点位与已有数字个数比较
        if (decimal > 0) {
          if (source.length() < decimal) {
            return source;
          } else {
            //只保留源数可允许输入的可能位数
            return source.subSequence(0, decimal);
          }
        } else {
          return "";
        }

      }

    }
  }

  /**
   * 限制最大长度过虑器
   */
  class MaxLengthFilter implements InputFilter {//限制输入最大长度

    /**
     * -1 disables the filter; 5 caps the text at five characters.
     */
    private int maxLength = -1;//输入最大长度（设置为５代表最多输入的数字个数不能超过５个）

    public int getMaxLength() {
      return maxLength;
    }

    public void setMaxLength(int maxLength) {
      this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if ("".equals(source.toString())) {
        return null;
      }
      if (maxLength == -1) {
        return source;
      }

      // The room left is maxLength minus the current length. With maxLength 5, dest "abc" and
      // source "xyz", dValue is 2, so "xy" is kept; a dValue of 0 or less returns "" and rejects
      // the input.
      int dValue = maxLength - dest.toString().length();
      if (dValue > 0) {
        if (end > dValue) {
          return source.subSequence(start, dValue);
        }
        return source;
      } else {
        return "";
      }
    }
  }

  /**
   * 其它工具------------------------------------
   */

  /**
   * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
   */
  public static int dpToPx(Context context, float dpValue) {
    // The int cast truncates: 14 dp at density 1.75 is 24.5 and becomes 24.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
  }
}
