package com.alnevio.rptheme;

/**
 * The theme library's resources, grouped by kind, as the base screens, dialogs and widgets look
 * them up. Ids come from the library's generated R; the ThemeDefaults and Colors values are plain
 * colours used when a theme attribute does not resolve.
 */
public final class ThemeResources {

    public static final class ThemeAnimRes {
        public static final int activityOpenEnter = R.anim.rp_slide_in_right;
        public static final int activityBackground = R.anim.rp_hold;
        public static final int activityCloseExit = R.anim.rp_slide_out_right;
        public static final int fadeIn = android.R.anim.fade_in;
        public static final int fadeOut = android.R.anim.fade_out;
        public static final int inAnim = R.anim.rp_tip_in;
        public static final int outAnim = R.anim.rp_tip_out;
    }

    public static final class StyleRes {
        public static final int baseTheme = R.style.app_theme;
    }

    public static final class ThemeStyles {
        public static final int dialog = R.style.rp_dialog;
    }

    public static final class style {
        public static final int app_theme = R.style.app_theme;
    }

    public static final class attr {
        public static final int color_primary_dark = R.attr.color_primary_dark;
    }

    public static final class ThemeAttrs {
        public static final int primaryColor = R.attr.color_primary;
    }

    /**
     * Theme attributes read as colours.
     */
    public static final class ColorRes {
        public static final int statusBarColor = android.R.attr.statusBarColor;
    }

    public static final class ThemeDefaults {
        public static final int defaultPrimaryColor = 0xff2196f3;
        public static final int color_primary_dark = 0xff1976d2;
        public static final int defaultPrimaryTextColor = 0xff333333;
        public static final int defaultSecondaryTextColor = 0xff999999;
        public static final int primaryTextColor = 0xff333333;
        public static final int secondaryTextColor = 0xff999999;
        public static final int textColor = 0xff333333;
    }

    public static final class Colors {
        public static final int defaultColor = 0xff333333;
    }

    public static final class StringRes {
        public static final int progressDialogMessage = R.string.rp_progress_message;
    }

    public static final class Drawables {
        public static final int CLEAR_ICON = R.drawable.rp_ic_clear;
    }

    public static final class ThemeDrawableRes {
        public static final int navIconDrawable = R.drawable.rp_ic_nav_back;
        public static final int extraIconDrawable = R.drawable.rp_ic_extra;
    }

    public static final class Xml {
        public static final int pwd_keyboard = R.xml.pwd_keyboard;
    }

    public static final class LayoutRes {
        public static final int messageDialog = R.layout.rp_dialog_message;
        public static final int item = R.layout.rp_item;
        public static final int titleBarLayout = R.layout.rp_title_bar;
        public static final int toolbarLayout = R.layout.rp_toolbar_content;
        public static final int cardTable = R.layout.rp_card_table;
        public static final int tableRowTwo = R.layout.rp_table_row_two;
        public static final int pwd_board_view = R.layout.pwd_board_view;
    }

    public static final class IdRes {
        // title bar
        public static final int appBarLayout = R.id.app_bar_layout;
        public static final int titleToolbar = R.id.title_toolbar;
        public static final int navIconId = R.id.toolbar_nav_icon;
        public static final int spacerId = R.id.toolbar_spacer;
        public static final int leftTextId = R.id.toolbar_left_text;
        public static final int dividerId = R.id.toolbar_divider;
        public static final int titleId = R.id.toolbar_title;
        public static final int rightViewId = R.id.toolbar_right;
        public static final int rightTextId = R.id.toolbar_right_text;
        public static final int rightIconId = R.id.toolbar_right_icon;
        public static final int badgeId = R.id.toolbar_badge;
        public static final int progressId = R.id.toolbar_progress;
        public static final int extraIconId = R.id.toolbar_extra_icon;
        // message dialog
        public static final int titleView = R.id.dialog_title;
        public static final int messageView = R.id.dialog_message;
        public static final int leftButton = R.id.dialog_left_button;
        public static final int rightButton = R.id.dialog_right_button;
        public static final int customViewContainer = R.id.dialog_custom_container;
        // list item
        public static final int icon = R.id.item_icon;
        public static final int title = R.id.item_title;
        public static final int subtitle = R.id.item_subtitle;
        public static final int value = R.id.item_value;
        public static final int divider = R.id.item_divider;
        // card table
        public static final int cardTableTitle = R.id.card_table_title;
        public static final int cardTableDivider = R.id.card_table_divider;
        public static final int cardTableContent = R.id.card_table_content;
        public static final int tableRowLeftText = R.id.table_row_left_text;
        public static final int tableRowRightText = R.id.table_row_right_text;
        // password board
        public static final int grid_password_view = R.id.grid_password_view;
        public static final int keyboard_view = R.id.keyboard_view;
        public static final int progress_view = R.id.progress_view;
        public static final int progress_button = R.id.progress_button;
        public static final int message_text = R.id.message_text;
        public static final int input_view = R.id.input_view;
    }

    public static final class StyleableRes {
        public static final int[] toolbarStyleable = R.styleable.TitleToolbar;
        public static final int titleColor = R.styleable.TitleToolbar_titleColor;
        public static final int tintColor = R.styleable.TitleToolbar_tintColor;
        public static final int textColor = R.styleable.TitleToolbar_textColor;
        public static final int backgroundColor = R.styleable.TitleToolbar_backgroundColor;

        public static final int[] CardTable = R.styleable.CardTable;
        public static final int color = R.styleable.CardTable_color;
        public static final int title = R.styleable.CardTable_title;
        public static final int titleTextSize = R.styleable.CardTable_titleTextSize;
        public static final int titleMarginLeft = R.styleable.CardTable_titleMarginLeft;
        public static final int dividerHeight = R.styleable.CardTable_dividerHeight;
        public static final int dividerMargin = R.styleable.CardTable_dividerMargin;
        public static final int dividerMarginLeft = R.styleable.CardTable_dividerMarginLeft;
        public static final int dividerMarginRight = R.styleable.CardTable_dividerMarginRight;
        public static final int contentMarginLeft = R.styleable.CardTable_contentMarginLeft;
        public static final int contentMarginRight = R.styleable.CardTable_contentMarginRight;
        public static final int contentMarginTop = R.styleable.CardTable_contentMarginTop;
        public static final int contentMarginBottom = R.styleable.CardTable_contentMarginBottom;

        public static final int[] TableRowTwo = R.styleable.TableRowTwo;
        public static final int leftColor = R.styleable.TableRowTwo_leftColor;
        public static final int leftTextSize = R.styleable.TableRowTwo_leftTextSize;
        public static final int leftText = R.styleable.TableRowTwo_leftText;
        public static final int leftWeight = R.styleable.TableRowTwo_leftWeight;
        public static final int rightColor = R.styleable.TableRowTwo_rightColor;
        public static final int rightTextSize = R.styleable.TableRowTwo_rightTextSize;
        public static final int rightText = R.styleable.TableRowTwo_rightText;
        public static final int rightWeight = R.styleable.TableRowTwo_rightWeight;
        public static final int gravity = R.styleable.TableRowTwo_valueGravity;

        public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
        public static final int CircleProgressBar_primaryColor = R.styleable.CircleProgressBar_primaryColor;
        public static final int CircleProgressBar_progressColor = R.styleable.CircleProgressBar_progressColor;
        public static final int CircleProgressBar_innerRadius = R.styleable.CircleProgressBar_innerRadius;
        public static final int CircleProgressBar_strokeWidth = R.styleable.CircleProgressBar_strokeWidth;
        public static final int CircleProgressBar_arrowWidth = R.styleable.CircleProgressBar_arrowWidth;
        public static final int CircleProgressBar_arrowHeight = R.styleable.CircleProgressBar_arrowHeight;
        public static final int CircleProgressBar_textSize = R.styleable.CircleProgressBar_textSize;
        public static final int CircleProgressBar_textColor = R.styleable.CircleProgressBar_textColor;
        public static final int CircleProgressBar_indeterminate = R.styleable.CircleProgressBar_indeterminate;
        public static final int CircleProgressBar_showShadow = R.styleable.CircleProgressBar_showShadow;
        public static final int CircleProgressBar_progress = R.styleable.CircleProgressBar_progress;
        public static final int CircleProgressBar_max = R.styleable.CircleProgressBar_max;
        public static final int CircleProgressBar_textVisibility = R.styleable.CircleProgressBar_textVisibility;

        public static final int[] TagTextView = R.styleable.TagTextView;
        public static final int TagTextView_pattern = R.styleable.TagTextView_pattern;

        public static final int[] lineTrendChart = R.styleable.LineTrendChart;
        public static final int lineTrendChartLineColor = R.styleable.LineTrendChart_lineColor;
        public static final int lineTrendChartLineWidth = R.styleable.LineTrendChart_lineWidth;
    }
}
