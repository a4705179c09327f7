package com.example.amharickeyboard;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 2131034145;

    public static final int purple_200 = 2131034850;

    public static final int purple_500 = 2131034851;

    public static final int purple_700 = 2131034852;

    public static final int teal_200 = 2131034865;

    public static final int teal_700 = 2131034866;

    public static final int white = 2131034869;

    private color() {
    }
  }

  public static final class drawable {
    public static final int back_arrow_white = 2131165305;

    public static final int back_icon = 2131165306;

    public static final int blue_kb_bg = 2131165307;

    public static final int blue_keyboard = 2131165308;

    public static final int cardview_main_screen = 2131165317;

    public static final int cardview_main_screen_ripple = 2131165318;

    public static final int default_kb_bg = 2131165338;

    public static final int default_keyboard = 2131165339;

    public static final int emoji_symbol = 2131165345;

    public static final int enbale_keyboard_side_icon = 2131165346;

    public static final int exit_btn = 2131165347;

    public static final int exit_cardview = 2131165348;

    public static final int go_btn = 2131165349;

    public static final int go_btn_ripple = 2131165350;

    public static final int green_kb_bg = 2131165353;

    public static final int green_keyboard = 2131165354;

    public static final int ic_launcher_background = 2131165359;

    public static final int main_screen_ll_bg = 2131165380;

    public static final int orange_kb_bg = 2131165441;

    public static final int orange_keyboard = 2131165442;

    public static final int purple_kb_bg = 2131165443;

    public static final int purple_keyboard = 2131165444;

    public static final int rate_us_btn = 2131165445;

    public static final int red_kb_bg = 2131165446;

    public static final int red_keyboard = 2131165447;

    public static final int select_keyboard_side_icon = 2131165448;

    public static final int select_theme_side_icon = 2131165449;

    public static final int settings_cardview = 2131165450;

    public static final int settings_icon = 2131165451;

    public static final int shift_icon = 2131165452;

    public static final int simple_white_circle_key = 2131165453;

    public static final int simple_white_normal_key = 2131165454;

    public static final int simple_white_space_key = 2131165455;

    public static final int splash_screen = 2131165456;

    public static final int splash_screen_hand_img = 2131165457;

    public static final int splash_screen_keyboard_bg = 2131165458;

    public static final int theme_five = 2131165460;

    public static final int theme_five_bg = 2131165461;

    public static final int theme_five_side_key = 2131165462;

    public static final int theme_five_simple_key = 2131165463;

    public static final int theme_five_space_key = 2131165464;

    public static final int theme_four = 2131165465;

    public static final int theme_four_bg = 2131165466;

    public static final int theme_four_side_key = 2131165467;

    public static final int theme_four_simple_key = 2131165468;

    public static final int theme_four_space_key = 2131165469;

    public static final int theme_one = 2131165470;

    public static final int theme_one_bg = 2131165471;

    public static final int theme_one_side_key = 2131165472;

    public static final int theme_one_simple_key = 2131165473;

    public static final int theme_one_space_key = 2131165474;

    public static final int theme_three = 2131165475;

    public static final int theme_three_bg = 2131165476;

    public static final int theme_three_side_key = 2131165477;

    public static final int theme_three_simple_key = 2131165478;

    public static final int theme_three_space_key = 2131165479;

    public static final int theme_two = 2131165480;

    public static final int theme_two_bg = 2131165481;

    public static final int theme_two_side_key = 2131165482;

    public static final int theme_two_simple_key = 2131165483;

    public static final int theme_two_space_key = 2131165484;

    public static final int thumb_bg = 2131165485;

    public static final int track_bg = 2131165488;

    private drawable() {
    }
  }

  public static final class font {
    public static final int kumb_sans = 2131230720;

    private font() {
    }
  }

  public static final class id {
    public static final int backArrow = 2131296348;

    public static final int blueKeyboard = 2131296355;

    public static final int defaultKeyBoard = 2131296406;

    public static final int exitBtn = 2131296444;

    public static final int goBtn = 2131296467;

    public static final int greenKeyboard = 2131296471;

    public static final int img1 = 2131296489;

    public static final int img2 = 2131296490;

    public static final int keyboard = 2131296501;

    public static final int lavLoading = 2131296503;

    public static final int orangeKeyboard = 2131296606;

    public static final int purpleKeyboard = 2131296627;

    public static final int rateBtn = 2131296630;

    public static final int redKeyboard = 2131296633;

    public static final int selectKeyboardBtn = 2131296678;

    public static final int selectThemesBtn = 2131296679;

    public static final int settings = 2131296683;

    public static final int soundSwitch = 2131296700;

    public static final int switchBtn = 2131296725;

    public static final int themeFive = 2131296756;

    public static final int themeFour = 2131296757;

    public static final int themeOne = 2131296758;

    public static final int themeThree = 2131296759;

    public static final int themeTwo = 2131296760;

    public static final int txt1 = 2131296778;

    public static final int txt2 = 2131296779;

    public static final int vibrateSwitch = 2131296786;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_exit = 2131492892;

    public static final int activity_main = 2131492893;

    public static final int activity_select_keyboard = 2131492894;

    public static final int activity_select_theme = 2131492895;

    public static final int activity_settings = 2131492896;

    public static final int activity_splash_screen = 2131492897;

    public static final int keybord1 = 2131492915;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_round = 2131623937;

    private mipmap() {
    }
  }

  public static final class raw {
    public static final int button_click_sound_four = 2131755008;

    public static final int button_click_sound_one = 2131755009;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_name = 2131820572;

    public static final int default_web_client_id = 2131820602;

    public static final int gcm_defaultSenderId = 2131820608;

    public static final int google_api_key = 2131820609;

    public static final int google_app_id = 2131820610;

    public static final int google_crash_reporting_api_key = 2131820611;

    public static final int google_storage_bucket = 2131820612;

    public static final int language_selection_title = 2131820616;

    public static final int project_id = 2131820721;

    public static final int select_language = 2131820726;

    public static final int settings_name = 2131820727;

    public static final int word_separators = 2131820731;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_AmharicKeyboard = 2131886594;

    private style() {
    }
  }

  public static final class xml {
    public static final int amharic_lowercase = 2132017152;

    public static final int amharic_methods = 2132017153;

    public static final int amharic_preferences = 2132017154;

    public static final int amharic_upercase = 2132017155;

    public static final int backup_rules = 2132017156;

    public static final int data_extraction_rules = 2132017157;

    public static final int symbols = 2132017158;

    public static final int symbols_shift = 2132017159;

    private xml() {
    }
  }
}
