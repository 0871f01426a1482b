package com.u51.android.rpb;

/**
 * The SDK's resources as its screens and widgets look them up: each field is the same resource in
 * the generated R (ErrorMessages are its strings).
 */
public final class R2 {

    public static final class ErrorMessages {
        public static final int confirm = R.string.confirm;
        public static final int earn_day30_format = R.string.earn_day30_format;
        public static final int earn_total_format = R.string.earn_total_format;
        public static final int experimental_earn_format = R.string.experimental_earn_format;
        public static final int experimental_fund_format = R.string.experimental_fund_format;
        public static final int identityEmpty = R.string.identityEmpty;
        public static final int invest_title = R.string.invest_title;
        public static final int location_dialog_title = R.string.location_dialog_title;
        public static final int nameEmpty = R.string.nameEmpty;
        public static final int recharge_amount_prefix = R.string.recharge_amount_prefix;
        public static final int recharge_amount_suffix = R.string.recharge_amount_suffix;
        public static final int recharge_card_title = R.string.recharge_card_title;
        public static final int recharge_date_prefix = R.string.recharge_date_prefix;
        public static final int support_bank_tip = R.string.support_bank_tip;
        public static final int support_bank_title = R.string.support_bank_title;
        public static final int tender_progress = R.string.tender_progress;
        public static final int tender_progress_message = R.string.tender_progress_message;
        public static final int tender_progress_title = R.string.tender_progress_title;
        public static final int withdraw_card_title = R.string.withdraw_card_title;
        public static final int withdraw_progress = R.string.withdraw_progress;
        public static final int withdraw_progress_message = R.string.withdraw_progress_message;
        public static final int withdraw_progress_title = R.string.withdraw_progress_title;
    }

    public static final class color {
        public static final int progress_active = R.color.progress_active;
        public static final int progress_inactive = R.color.progress_inactive;
        public static final int text_color_primary = R.color.text_color_primary;
        public static final int text_color_secondary = R.color.text_color_secondary;
    }

    public static final class dimen {
        public static final int city_picker_width = R.dimen.city_picker_width;
        public static final int padding_medium = R.dimen.padding_medium;
        public static final int padding_small = R.dimen.padding_small;
        public static final int province_picker_width = R.dimen.province_picker_width;
    }

    public static final class drawable {
        public static final int common_spliter = R.drawable.common_spliter;
        public static final int default_bank_icon = R.drawable.default_bank_icon;
        public static final int invest_progress_background = R.drawable.invest_progress_background;
        public static final int loan_item_check_icon = R.drawable.loan_item_check_icon;
        public static final int progress_step_active = R.drawable.progress_step_active;
        public static final int progress_step_inactive = R.drawable.progress_step_inactive;
        public static final int title_right_icon = R.drawable.title_right_icon;
        public static final int trend_bg = R.drawable.trend_bg;
    }

    public static final class id {
        public static final int add_card = R.id.add_card;
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int bottom_background = R.id.bottom_background;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_count_down = R.id.btn_count_down;
        public static final int btn_left = R.id.btn_left;
        public static final int btn_right = R.id.btn_right;
        public static final int checkbox = R.id.checkbox;
        public static final int close = R.id.close;
        public static final int common_list_view = R.id.common_list_view;
        public static final int common_swipe_layout = R.id.common_swipe_layout;
        public static final int earn_day30_text = R.id.earn_day30_text;
        public static final int earn_first_text = R.id.earn_first_text;
        public static final int earn_second_text = R.id.earn_second_text;
        public static final int earn_total_text = R.id.earn_total_text;
        public static final int earn_yesterday_text = R.id.earn_yesterday_text;
        public static final int error_layout = R.id.error_layout;
        public static final int et_code = R.id.et_code;
        public static final int fanbei_card_icon = R.id.fanbei_card_icon;
        public static final int fee_pot_text = R.id.fee_pot_text;
        public static final int fee_rate_text = R.id.fee_rate_text;
        public static final int fee_yesterday_text = R.id.fee_yesterday_text;
        public static final int fund_all_text = R.id.fund_all_text;
        public static final int fund_flow_entry = R.id.fund_flow_entry;
        public static final int fund_pot_text = R.id.fund_pot_text;
        public static final int fund_rpb_text = R.id.fund_rpb_text;
        public static final int green_hand_button = R.id.green_hand_button;
        public static final int guarantee_protocol = R.id.guarantee_protocol;
        public static final int guarantee_protocol_link = R.id.guarantee_protocol_link;
        public static final int guide_view = R.id.guide_view;
        public static final int home_amount_text = R.id.home_amount_text;
        public static final int invest_chart_view = R.id.invest_chart_view;
        public static final int invest_fund_filter_error_text = R.id.invest_fund_filter_error_text;
        public static final int invest_fund_filter_item_amount = R.id.invest_fund_filter_item_amount;
        public static final int invest_fund_filter_item_time = R.id.invest_fund_filter_item_time;
        public static final int invest_fund_filter_item_title = R.id.invest_fund_filter_item_title;
        public static final int invest_fund_filter_list = R.id.invest_fund_filter_list;
        public static final int invest_fund_filter_name = R.id.invest_fund_filter_name;
        public static final int invest_rpb_entry = R.id.invest_rpb_entry;
        public static final int iv_default = R.id.iv_default;
        public static final int iv_icon = R.id.iv_icon;
        public static final int list_view = R.id.list_view;
        public static final int loan_grid = R.id.loan_grid;
        public static final int loan_item_check = R.id.loan_item_check;
        public static final int new_user_view = R.id.new_user_view;
        public static final int notice_close = R.id.notice_close;
        public static final int notice_tip_view = R.id.notice_tip_view;
        public static final int notice_view = R.id.notice_view;
        public static final int progress_amount = R.id.progress_amount;
        public static final int progress_anim_view = R.id.progress_anim_view;
        public static final int progress_bar = R.id.progress_bar;
        public static final int progress_card = R.id.progress_card;
        public static final int progress_date = R.id.progress_date;
        public static final int progress_line = R.id.progress_line;
        public static final int progress_step = R.id.progress_step;
        public static final int pwd_board_view = R.id.pwd_board_view;
        public static final int rate_value_text = R.id.rate_value_text;
        public static final int recharge_row = R.id.recharge_row;
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int rpb_fund_entry = R.id.rpb_fund_entry;
        public static final int secret_check_box = R.id.secret_check_box;
        public static final int secret_toggle = R.id.secret_toggle;
        public static final int slide_line = R.id.slide_line;
        public static final int title_toolbar = R.id.title_toolbar;
        public static final int top_background = R.id.top_background;
        public static final int tv_agreement = R.id.tv_agreement;
        public static final int tv_limit = R.id.tv_limit;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_tip = R.id.tv_tip;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_withdraw_tag = R.id.tv_withdraw_tag;
        public static final int withdraw_row = R.id.withdraw_row;
    }

    public static final class layout {
        public static final int dialog_bank_choose = R.layout.dialog_bank_choose;
        public static final int dialog_checkbox = R.layout.dialog_checkbox;
        public static final int dialog_pay_password = R.layout.dialog_pay_password;
        public static final int dialog_sms_code = R.layout.dialog_sms_code;
        public static final int dialog_support_bank = R.layout.dialog_support_bank;
        public static final int footer_add_card = R.layout.footer_add_card;
        public static final int fragment_fund_filter = R.layout.fragment_fund_filter;
        public static final int fragment_invest = R.layout.fragment_invest;
        public static final int fragment_invest_pre_detect = R.layout.fragment_invest_pre_detect;
        public static final int fund_filter_item = R.layout.fund_filter_item;
        public static final int invest_fund_filter_item = R.layout.invest_fund_filter_item;
        public static final int invest_fund_filter_popup = R.layout.invest_fund_filter_popup;
        public static final int invest_line_trend_popup = R.layout.invest_line_trend_popup;
        public static final int item_bank_card = R.layout.item_bank_card;
        public static final int item_loan_grid = R.layout.item_loan_grid;
        public static final int item_support_bank = R.layout.item_support_bank;
        public static final int layout_loan_grid_table = R.layout.layout_loan_grid_table;
        public static final int layout_recharge_progress = R.layout.layout_recharge_progress;
    }

    public static final class style {
        public static final int DialogTheme = R.style.DialogTheme;
        public static final int TopDialogTheme = R.style.TopDialogTheme;
    }
}
