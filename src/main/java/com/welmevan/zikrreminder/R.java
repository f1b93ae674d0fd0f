package com.welmevan.zikrreminder;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050021;
    public static final int ic_launcher_background = 0x7f050060;
    public static final int navigation_bar_color = 0x7f0502d0;
    public static final int primary = 0x7f0502d3;
    public static final int primary_dark = 0x7f0502d4;
    public static final int primary_light = 0x7f0502d7;
    public static final int purple_200 = 0x7f0502de;
    public static final int purple_500 = 0x7f0502df;
    public static final int purple_700 = 0x7f0502e0;
    public static final int red_1 = 0x7f0502e1;
    public static final int status_bar_color = 0x7f0502e8;
    public static final int teal_200 = 0x7f0502ef;
    public static final int teal_700 = 0x7f0502f0;
    public static final int white = 0x7f0502f3;

    private color() {}
  }

  public static final class drawable {
    public static final int battery_page_1 = 0x7f080079;
    public static final int battery_page_2 = 0x7f08007a;
    public static final int battery_page_3 = 0x7f08007b;
    public static final int custom_profile_list_background = 0x7f080084;
    public static final int gradiant_background = 0x7f08008a;
    public static final int ic_baseline_add_24 = 0x7f08008c;
    public static final int ic_baseline_chevron_left_24 = 0x7f08008d;
    public static final int ic_baseline_close_24 = 0x7f08008e;
    public static final int ic_baseline_remove_24 = 0x7f08008f;
    public static final int ic_baseline_settings = 0x7f080090;
    public static final int ic_baseline_turn_off = 0x7f080091;
    public static final int ic_baseline_turn_on = 0x7f080092;
    public static final int ic_launcher_background = 0x7f08009c;
    public static final int ic_launcher_foreground = 0x7f08009d;
    public static final int rounded_background = 0x7f0800ee;
    public static final int top_background = 0x7f0800f2;

    private drawable() {}
  }

  public static final class font {
    public static final int quran_font = 0x7f090000;

    private font() {}
  }

  public static final class id {
    public static final int action_primaryFragment_to_settingsFragment = 0x7f0a0043;
    public static final int action_settingsFragment_self = 0x7f0a0044;
    public static final int action_settingsFragment_to_primaryFragment = 0x7f0a0045;
    public static final int arabicButton = 0x7f0a0054;
    public static final int autoCompleteTextView = 0x7f0a005a;
    public static final int batteryButton = 0x7f0a005f;
    public static final int batteryPageGif = 0x7f0a0060;
    public static final int button = 0x7f0a006a;
    public static final int cardView = 0x7f0a006f;
    public static final int card_view = 0x7f0a0070;
    public static final int closeButton = 0x7f0a0082;
    public static final int customProfileListLinearLayout = 0x7f0a0094;
    public static final int customProfileSwitch = 0x7f0a0095;
    public static final int customVolumeSwitch = 0x7f0a0096;
    public static final int didThatBeforeButton = 0x7f0a00a5;
    public static final int disableIfMediaPlayingSwitch = 0x7f0a00a9;
    public static final int dontShowThisAgainButton = 0x7f0a00ae;
    public static final int englishButton = 0x7f0a00c3;
    public static final int fragmentContainerView = 0x7f0a00d7;
    public static final int ib_add = 0x7f0a00ea;
    public static final int ib_back = 0x7f0a00eb;
    public static final int ib_close = 0x7f0a00ec;
    public static final int ib_remove = 0x7f0a00ed;
    public static final int ib_settings = 0x7f0a00ee;
    public static final int ib_toggle = 0x7f0a00ef;
    public static final int imageView = 0x7f0a00f6;
    public static final int imageView2 = 0x7f0a00f7;
    public static final int linearLayout = 0x7f0a010a;
    public static final int nav_graph = 0x7f0a014c;
    public static final int primaryFragment = 0x7f0a0175;
    public static final int random_profile_switch = 0x7f0a0179;
    public static final int rateButton = 0x7f0a017a;
    public static final int rateTextView = 0x7f0a017b;
    public static final int rateUsTextView = 0x7f0a017c;
    public static final int ratingBar = 0x7f0a017d;
    public static final int recyclerView = 0x7f0a0180;
    public static final int remindMeLaterButton = 0x7f0a0181;
    public static final int settingsFragment = 0x7f0a01b0;
    public static final int silentSwitch = 0x7f0a01b7;
    public static final int sleepSwitch = 0x7f0a01bb;
    public static final int sleepTimeButton = 0x7f0a01bc;
    public static final int textInputLayout = 0x7f0a01ed;
    public static final int textView = 0x7f0a01f2;
    public static final int textView2 = 0x7f0a01f3;
    public static final int textView3 = 0x7f0a01f4;
    public static final int textView4 = 0x7f0a01f5;
    public static final int volumeLevelTextView = 0x7f0a021d;
    public static final int volumeSeekBar = 0x7f0a021e;
    public static final int wakeupTimeButton = 0x7f0a021f;

    private id() {}
  }

  public static final class integer {
    public static final int rtl_mirror_flip = 0x7f0b0042;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001c;
    public static final int custom_profile_list_item = 0x7f0d001e;
    public static final int dialog_checking_battery = 0x7f0d002e;
    public static final int dialog_rate_on_google_play = 0x7f0d002f;
    public static final int dialog_rate_us = 0x7f0d0030;
    public static final int dropdown_item = 0x7f0d0031;
    public static final int fragment_primary = 0x7f0d0032;
    public static final int fragment_settings = 0x7f0d0033;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph = 0x7f100000;

    private navigation() {}
  }

  public static final class raw {
    public static final int hamd = 0x7f120000;
    public static final int haoqala = 0x7f120001;
    public static final int istghfar = 0x7f120002;
    public static final int moqalib_alquloub = 0x7f120003;
    public static final int sal_ala_muhammad = 0x7f120004;
    public static final int sal_ala_muhammad_2 = 0x7f120005;
    public static final int sal_ala_muhammad_waali_muhammad = 0x7f120006;
    public static final int sal_ala_muhammad_waalih = 0x7f120007;
    public static final int sobhank_wbihamdik = 0x7f120008;
    public static final int takbir = 0x7f120009;
    public static final int taohid = 0x7f12000a;
    public static final int tasbih = 0x7f12000b;
    public static final int tasbih_wahamd = 0x7f12000c;
    public static final int tasbih_wahamd_2 = 0x7f12000d;
    public static final int tbarakt = 0x7f12000e;

    private raw() {}
  }

  public static final class string {
    public static final int activate_custom_profile = 0x7f13001b;
    public static final int activate_random_zikr_profile = 0x7f13001c;
    public static final int app_name = 0x7f13001e;
    public static final int battery_dialog_close_message = 0x7f130020;
    public static final int battery_optimization_message = 0x7f130021;
    public static final int choose_a_zikr = 0x7f130032;
    public static final int choose_stars = 0x7f130033;
    public static final int choose_your_language = 0x7f130034;
    public static final int close = 0x7f130036;
    public static final int custom_profile = 0x7f130037;
    public static final int custom_profile_add_toast = 0x7f130038;
    public static final int custom_profile_remove_toast = 0x7f130039;
    public static final int disable_during_calls_and_media = 0x7f13003b;
    public static final int disable_during_sleep_time = 0x7f13003c;
    public static final int do_that_now = 0x7f13003d;
    public static final int done = 0x7f13003e;
    public static final int dont_show_this_again = 0x7f13003f;
    public static final int go_to_permission_page = 0x7f130045;
    public static final int google_play_rate_message = 0x7f130046;
    public static final int i_did_that_before = 0x7f130048;
    public static final int in_app_rate_message = 0x7f13004a;
    public static final int next_reminder_is_at = 0x7f1300b1;
    public static final int no = 0x7f1300b2;
    public static final int not_now = 0x7f1300b3;
    public static final int permission_dialog_message = 0x7f1300b9;
    public static final int play_even_in_silent_mode = 0x7f1300ba;
    public static final int random_profile = 0x7f1300bb;
    public static final int random_profile_add_toast = 0x7f1300bc;
    public static final int random_profile_remove_toast = 0x7f1300bd;
    public static final int rate = 0x7f1300be;
    public static final int rate_app_message = 0x7f1300bf;
    public static final int rate_on_google_play = 0x7f1300c0;
    public static final int remind_me_later = 0x7f1300c1;
    public static final int select_sleep_time = 0x7f1300c6;
    public static final int select_the_interval = 0x7f1300c7;
    public static final int select_wakeup_time = 0x7f1300c8;
    public static final int settings = 0x7f1300c9;
    public static final int use_custom_zikr_volume = 0x7f1300cd;
    public static final int yes = 0x7f1300ce;
    public static final int zikr_sound_volume = 0x7f1300cf;

    private string() {}
  }

  public static final class style {
    public static final int Theme_ZikrReminder = 0x7f140268;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;
    public static final int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
