/*
 * Maps each named Android drawable to a fixed int identifier, one public static final field per
 * name, so other code can pass a number instead of a name when it asks for that image. The class
 * has no mutable state and no logic: every field is a compile-time constant, and the only other
 * member is an empty public constructor. The values start at 2114453504 and rise by exactly one
 * per field down to 2114453918, giving 415 distinct identifiers with no gaps or repeats. Names are
 * listed in character order, and the numbers climb with them.
 */
package com.obtarel.server.ctsprime;

/**
 * Because every field is a constant variable, Java copies its value into each class compiled
 * against it. Changing a number here therefore does not reach callers that are already compiled,
 * so this table and all code that reads it must be rebuilt together. An entry's position in the
 * list equals its value minus 2114453504.
 */
public final class R$drawable {

    /**
     * First entry, at offset 0. Every other offset in this table is measured from 2114453504; for
     * example, cs_bg_about at 2114453547 sits 43 entries below this one.
     */
    public static final int cs_app_bg_add_city_btn = 2114453504;

    public static final int cs_app_bg_add_city_setting_to_def = 2114453505;

    public static final int cs_app_bg_search_input = 2114453506;

    /**
     * The weather detail backgrounds run from 2114453507 to 2114453533, which is 27 entries. Their
     * suffixes skip codes (there is no 08, 09, 10, 12 or 14), but the values never skip. A weather
     * code therefore cannot be turned into an identifier by adding it to a base; each code has to
     * be matched to its field by name.
     */
    public static final int cs_app_bg_weather_detail_code_00 = 2114453507;

    public static final int cs_app_bg_weather_detail_code_01 = 2114453508;

    public static final int cs_app_bg_weather_detail_code_02 = 2114453509;

    public static final int cs_app_bg_weather_detail_code_03 = 2114453510;

    public static final int cs_app_bg_weather_detail_code_04 = 2114453511;

    public static final int cs_app_bg_weather_detail_code_05 = 2114453512;

    public static final int cs_app_bg_weather_detail_code_06 = 2114453513;

    public static final int cs_app_bg_weather_detail_code_07 = 2114453514;

    /**
     * Suffixes ending in n sort after the digits, so code_0n at 2114453515 falls between code_07
     * and code_11. Worked: code_11 is 2114453516, only one above code_0n and two above code_07,
     * although 11 is four more than 7.
     */
    public static final int cs_app_bg_weather_detail_code_0n = 2114453515;

    /**
     * Same pattern as above: code_1n at 2114453521 follows code_19, and code_3n at 2114453531
     * follows code_33. The value depends on the suffix's place in name order, not on the number it
     * spells.
     */
    public static final int cs_app_bg_weather_detail_code_11 = 2114453516;

    public static final int cs_app_bg_weather_detail_code_13 = 2114453517;

    public static final int cs_app_bg_weather_detail_code_15 = 2114453518;

    public static final int cs_app_bg_weather_detail_code_18 = 2114453519;

    public static final int cs_app_bg_weather_detail_code_19 = 2114453520;

    public static final int cs_app_bg_weather_detail_code_1n = 2114453521;

    public static final int cs_app_bg_weather_detail_code_20 = 2114453522;

    public static final int cs_app_bg_weather_detail_code_21 = 2114453523;

    public static final int cs_app_bg_weather_detail_code_23 = 2114453524;

    public static final int cs_app_bg_weather_detail_code_26 = 2114453525;

    public static final int cs_app_bg_weather_detail_code_27 = 2114453526;

    public static final int cs_app_bg_weather_detail_code_29 = 2114453527;

    public static final int cs_app_bg_weather_detail_code_30 = 2114453528;

    public static final int cs_app_bg_weather_detail_code_32 = 2114453529;

    public static final int cs_app_bg_weather_detail_code_33 = 2114453530;

    public static final int cs_app_bg_weather_detail_code_3n = 2114453531;

    public static final int cs_app_bg_weather_detail_code_53 = 2114453532;

    public static final int cs_app_bg_weather_detail_code_55 = 2114453533;

    /**
     * The weather detail group ends here, and the count carries on without a break, so
     * cs_app_choose_city_input is 30 entries after the first field.
     */
    public static final int cs_app_choose_city_input = 2114453534;

    public static final int cs_app_choose_item_bg = 2114453535;

    public static final int cs_app_city_bg_white_top = 2114453536;

    public static final int cs_app_shape_bg_black_radii_8 = 2114453537;

    public static final int cs_app_shape_choose_city_location = 2114453538;

    public static final int cs_app_shape_stop_bg = 2114453539;

    public static final int cs_arrow_left_black = 2114453540;

    public static final int cs_ash_btn_bg = 2114453541;

    public static final int cs_award_bg = 2114453542;

    public static final int cs_back_gray = 2114453543;

    public static final int cs_battery_btn_bg = 2114453544;

    public static final int cs_battery_item_bg = 2114453545;

    public static final int cs_battery_optimize_bg = 2114453546;

    public static final int cs_bg_about = 2114453547;

    public static final int cs_bg_accelerate_layout = 2114453548;

    public static final int cs_bg_air_3_days_hours = 2114453549;

    public static final int cs_bg_air_3_days_hours_hl = 2114453550;

    /**
     * The six air map levels are consecutive, so level n equals 2114453550 plus n. Worked: level 1
     * is 2114453551 and level 6 is 2114453556. Unlike the weather detail codes, this run lets a
     * level number be mapped to its value by adding it to a base.
     */
    public static final int cs_bg_air_map_level_1 = 2114453551;

    public static final int cs_bg_air_map_level_2 = 2114453552;

    public static final int cs_bg_air_map_level_3 = 2114453553;

    public static final int cs_bg_air_map_level_4 = 2114453554;

    public static final int cs_bg_air_map_level_5 = 2114453555;

    public static final int cs_bg_air_map_level_6 = 2114453556;

    /**
     * The three air quality backgrounds are ordered by name (bad, excellent, good), so their
     * values 2114453557 to 2114453559 do not rank quality. Comparing these numbers would not tell
     * which state is better.
     */
    public static final int cs_bg_air_qa_bad = 2114453557;

    public static final int cs_bg_air_qa_excellent = 2114453558;

    public static final int cs_bg_air_qa_good = 2114453559;

    public static final int cs_bg_auto_choose = 2114453560;

    public static final int cs_bg_btn_dialog = 2114453561;

    public static final int cs_bg_camera_scan_result_btn = 2114453562;

    public static final int cs_bg_circle_black_80 = 2114453563;

    public static final int cs_bg_clean_list_display = 2114453564;

    public static final int cs_bg_clean_list_display_bottom = 2114453565;

    public static final int cs_bg_clean_list_display_top = 2114453566;

    public static final int cs_bg_clean_list_display_top_group = 2114453567;

    public static final int cs_bg_cluster = 2114453568;

    public static final int cs_bg_cluster_item = 2114453569;

    public static final int cs_bg_cluster_suggert_item = 2114453570;

    public static final int cs_bg_cluster_suggest_num_item = 2114453571;

    public static final int cs_bg_common_btn = 2114453572;

    public static final int cs_bg_common_permission = 2114453573;

    public static final int cs_bg_complete_deep_btn = 2114453574;

    public static final int cs_bg_complete_deep_clean = 2114453575;

    public static final int cs_bg_complete_rec_item = 2114453576;

    public static final int cs_bg_detail_air_quality = 2114453577;

    public static final int cs_bg_detect_progress = 2114453578;

    public static final int cs_bg_dialog_base = 2114453579;

    public static final int cs_bg_dialog_common = 2114453580;

    public static final int cs_bg_dialog_radius = 2114453581;

    public static final int cs_bg_dialog_weather_black_radius = 2114453582;

    public static final int cs_bg_f3f3f5_10 = 2114453583;

    public static final int cs_bg_feed_back_bt = 2114453584;

    public static final int cs_bg_feed_back_but = 2114453585;

    public static final int cs_bg_feed_back_but_inenable = 2114453586;

    public static final int cs_bg_file_item_select = 2114453587;

    /**
     * Here the ping states run excellent 2114453588, good 2114453589, very_bad 2114453590. The
     * values follow best to worst only because of how the names are spelled; nothing in the table
     * keeps that order.
     */
    public static final int cs_bg_game_test_ping_state_excellent = 2114453588;

    public static final int cs_bg_game_test_ping_state_good = 2114453589;

    public static final int cs_bg_game_test_ping_state_very_bad = 2114453590;

    public static final int cs_bg_garbage_clean = 2114453591;

    public static final int cs_bg_giveup_btn = 2114453592;

    public static final int cs_bg_gray_card = 2114453593;

    public static final int cs_bg_locker = 2114453594;

    public static final int cs_bg_mem_speed = 2114453595;

    public static final int cs_bg_notification_clean_list = 2114453596;

    public static final int cs_bg_phone_detect = 2114453597;

    public static final int cs_bg_radius_verify_top = 2114453598;

    public static final int cs_bg_raduis_finish_top = 2114453599;

    public static final int cs_bg_samefiles = 2114453600;

    public static final int cs_bg_settings_item = 2114453601;

    public static final int cs_bg_shape_content_game = 2114453602;

    public static final int cs_bg_superboost = 2114453603;

    public static final int cs_bg_top_radius_16_white = 2114453604;

    public static final int cs_bg_top_status = 2114453605;

    public static final int cs_bg_top_video_clean = 2114453606;

    public static final int cs_bg_unsubscribe_cancel_but = 2114453607;

    public static final int cs_bg_unsubscribe_determine_but = 2114453608;

    public static final int cs_bg_video_clean = 2114453609;

    public static final int cs_bg_virus_result_but = 2114453610;

    public static final int cs_bg_weather_common_button = 2114453611;

    public static final int cs_bg_weather_img_rain = 2114453612;

    public static final int cs_bg_weather_img_snow = 2114453613;

    public static final int cs_bg_weather_overcast = 2114453614;

    public static final int cs_bg_weather_rain = 2114453615;

    public static final int cs_bg_weather_sun_day = 2114453616;

    public static final int cs_bg_wechat_clean = 2114453617;

    public static final int cs_bg_welcome_use = 2114453618;

    public static final int cs_bg_white_radiu_16 = 2114453619;

    public static final int cs_bg_white_radius_10 = 2114453620;

    public static final int cs_bg_white_radius_12 = 2114453621;

    public static final int cs_black_back = 2114453622;

    public static final int cs_btn_battery = 2114453623;

    public static final int cs_btn_close_gray = 2114453624;

    public static final int cs_btn_dash_clean = 2114453625;

    public static final int cs_btn_fm_known = 2114453626;

    public static final int cs_btn_navbar_back_white = 2114453627;

    /**
     * Off sorts before on, so cs_btn_on is one above cs_btn_off (2114453629 against 2114453628).
     * Code switching between the two states still refers to each field by name.
     */
    public static final int cs_btn_off = 2114453628;

    public static final int cs_btn_on = 2114453629;

    public static final int cs_btn_security = 2114453630;

    public static final int cs_btn_speed = 2114453631;

    public static final int cs_btn_wifi = 2114453632;

    public static final int cs_circle_strok_gray = 2114453633;

    public static final int cs_clean_finish_ad_bg = 2114453634;

    public static final int cs_clean_progress_bg = 2114453635;

    /**
     * The five cs_csql_ entries, 2114453636 to 2114453640, have names close to cs_bg_dialog_radius
     * (2114453581) and cs_splitline_corners (2114453908), but their values differ. Swapping one
     * name for the other changes which drawable is used.
     */
    public static final int cs_csql_bg_dialog_radius = 2114453636;

    public static final int cs_csql_current_weather = 2114453637;

    public static final int cs_csql_phone_virus = 2114453638;

    public static final int cs_csql_rubbish_clean = 2114453639;

    public static final int cs_csql_splitline_corners = 2114453640;

    public static final int cs_divider_air_main_station = 2114453641;

    public static final int cs_fm_audio = 2114453642;

    public static final int cs_fm_files = 2114453643;

    public static final int cs_garbage_clean_btn_bg = 2114453644;

    public static final int cs_gradient_bg_home = 2114453645;

    public static final int cs_gradient_bg_upspeed = 2114453646;

    public static final int cs_gradient_button_bg = 2114453647;

    public static final int cs_gradient_line_left = 2114453648;

    public static final int cs_gradient_line_right = 2114453649;

    public static final int cs_home_tab_indicator = 2114453650;

    /**
     * The cs_ic_ entries begin here at 2114453651, offset 147, and run to 2114453849: 199 icons,
     * the largest group in the table.
     */
    public static final int cs_ic_ad_white = 2114453651;

    public static final int cs_ic_add_city_feedback = 2114453652;

    public static final int cs_ic_add_city_pop_head = 2114453653;

    public static final int cs_ic_add_city_setting = 2114453654;

    public static final int cs_ic_add_city_update = 2114453655;

    public static final int cs_ic_applet = 2114453656;

    public static final int cs_ic_battery_cell = 2114453657;

    public static final int cs_ic_battery_head_cell = 2114453658;

    public static final int cs_ic_battery_iphone = 2114453659;

    public static final int cs_ic_battery_music = 2114453660;

    public static final int cs_ic_battery_state = 2114453661;

    public static final int cs_ic_battery_video = 2114453662;

    public static final int cs_ic_battery_voltage = 2114453663;

    public static final int cs_ic_bj = 2114453664;

    public static final int cs_ic_bj_a = 2114453665;

    public static final int cs_ic_bj_v_a = 2114453666;

    public static final int cs_ic_bj_v_b = 2114453667;

    public static final int cs_ic_bj_v_c = 2114453668;

    /**
     * In each colours and gray pair shown, the gray one is exactly one higher, because c sorts
     * before g. Here that is 2114453669 and 2114453670. The discover, home cell, home, home
     * rubbish, home safety and home weather pairs follow the same rule.
     */
    public static final int cs_ic_bth_big_home_colours = 2114453669;

    public static final int cs_ic_bth_big_home_gray = 2114453670;

    public static final int cs_ic_buluochongtu = 2114453671;

    public static final int cs_ic_cache = 2114453672;

    public static final int cs_ic_caution = 2114453673;

    public static final int cs_ic_cell = 2114453674;

    public static final int cs_ic_check_gray = 2114453675;

    public static final int cs_ic_choice = 2114453676;

    public static final int cs_ic_choose = 2114453677;

    public static final int cs_ic_choose_chosen = 2114453678;

    public static final int cs_ic_choose_city_header = 2114453679;

    public static final int cs_ic_choose_default = 2114453680;

    public static final int cs_ic_choose_gray = 2114453681;

    public static final int cs_ic_chuanyuehuoxian = 2114453682;

    public static final int cs_ic_circle_wx_a = 2114453683;

    public static final int cs_ic_clean_rubbish_bigfiles = 2114453684;

    public static final int cs_ic_clean_rubbish_files = 2114453685;

    public static final int cs_ic_clean_rubbish_music = 2114453686;

    public static final int cs_ic_clean_rubbish_picture = 2114453687;

    public static final int cs_ic_clean_rubbish_video = 2114453688;

    public static final int cs_ic_csgo = 2114453689;

    public static final int cs_ic_deal = 2114453690;

    public static final int cs_ic_deashing = 2114453691;

    public static final int cs_ic_default_weather = 2114453692;

    public static final int cs_ic_delete_file = 2114453693;

    public static final int cs_ic_delete_file_on = 2114453694;

    /**
     * Discover pair: colours at 2114453695, gray at 2114453696, following the gray-is-one-higher
     * rule above.
     */
    public static final int cs_ic_discover_colours = 2114453695;

    public static final int cs_ic_discover_gray = 2114453696;

    public static final int cs_ic_diwurenge = 2114453697;

    public static final int cs_ic_dixiachengyuyongshi = 2114453698;

    public static final int cs_ic_dota = 2114453699;

    public static final int cs_ic_douyin = 2114453700;

    public static final int cs_ic_explain = 2114453701;

    public static final int cs_ic_feedback = 2114453702;

    public static final int cs_ic_file_a = 2114453703;

    public static final int cs_ic_file_bigfile = 2114453704;

    public static final int cs_ic_file_music = 2114453705;

    public static final int cs_ic_filemanagerhead_bj = 2114453706;

    public static final int cs_ic_finish = 2114453707;

    public static final int cs_ic_game = 2114453708;

    public static final int cs_ic_game_test_list_check = 2114453709;

    public static final int cs_ic_game_test_list_check_all = 2114453710;

    public static final int cs_ic_gray = 2114453711;

    public static final int cs_ic_head_card_bj = 2114453712;

    public static final int cs_ic_hepingjingying = 2114453713;

    /**
     * Four home tab pairs sit back to back from 2114453714 to 2114453721. cs_ic_home_set at
     * 2114453722 breaks the run before the weather pair at 2114453723 and 2114453724, so the pairs
     * are not evenly spaced.
     */
    public static final int cs_ic_home_cell_colours = 2114453714;

    public static final int cs_ic_home_cell_gray = 2114453715;

    public static final int cs_ic_home_colours = 2114453716;

    public static final int cs_ic_home_gray = 2114453717;

    public static final int cs_ic_home_rubbish_colours = 2114453718;

    public static final int cs_ic_home_rubbish_gray = 2114453719;

    public static final int cs_ic_home_safety_colours = 2114453720;

    public static final int cs_ic_home_safety_gray = 2114453721;

    public static final int cs_ic_home_set = 2114453722;

    public static final int cs_ic_home_weather_colours = 2114453723;

    public static final int cs_ic_home_weather_gray = 2114453724;

    public static final int cs_ic_huangyexingdong = 2114453725;

    public static final int cs_ic_huanledoudizhu = 2114453726;

    public static final int cs_ic_iphone = 2114453727;

    public static final int cs_ic_jinchanchanzhizhan = 2114453728;

    public static final int cs_ic_juediqiusheng = 2114453729;

    public static final int cs_ic_jurisdiction = 2114453730;

    public static final int cs_ic_jurisdiction_bj = 2114453731;

    public static final int cs_ic_kaixinxiaoxiaole = 2114453732;

    public static final int cs_ic_kuaishou = 2114453733;

    public static final int cs_ic_list = 2114453734;

    public static final int cs_ic_load_gray = 2114453735;

    public static final int cs_ic_loading_gray = 2114453736;

    public static final int cs_ic_location_mark = 2114453737;

    public static final int cs_ic_lushichuanshuo = 2114453738;

    public static final int cs_ic_matter = 2114453739;

    public static final int cs_ic_me_more = 2114453740;

    public static final int cs_ic_memory = 2114453741;

    public static final int cs_ic_menghuanxiyou = 2114453742;

    public static final int cs_ic_moderate_rain = 2114453743;

    public static final int cs_ic_more = 2114453744;

    public static final int cs_ic_more_down = 2114453745;

    public static final int cs_ic_more_up = 2114453746;

    public static final int cs_ic_music = 2114453747;

    public static final int cs_ic_notification_bj = 2114453748;

    public static final int cs_ic_paper = 2114453749;

    public static final int cs_ic_picture = 2114453750;

    public static final int cs_ic_picture_home = 2114453751;

    public static final int cs_ic_play_minivideo = 2114453752;

    public static final int cs_ic_play_videoclean = 2114453753;

    public static final int cs_ic_preview_time = 2114453754;

    public static final int cs_ic_preview_way = 2114453755;

    public static final int cs_ic_privacy = 2114453756;

    public static final int cs_ic_qijinuannuan = 2114453757;

    public static final int cs_ic_qq = 2114453758;

    public static final int cs_ic_refresh_gray = 2114453759;

    public static final int cs_ic_revocation = 2114453760;

    public static final int cs_ic_rubbish = 2114453761;

    public static final int cs_ic_rubbish_head = 2114453762;

    public static final int cs_ic_rubbishclean = 2114453763;

    public static final int cs_ic_rubbishclean_ad = 2114453764;

    /**
     * The six rubbishclean icons run from 2114453763 to 2114453768. The plain name comes first
     * because a prefix sorts ahead of its own extensions.
     */
    public static final int cs_ic_rubbishclean_cache = 2114453765;

    public static final int cs_ic_rubbishclean_else = 2114453766;

    public static final int cs_ic_rubbishclean_install = 2114453767;

    public static final int cs_ic_rubbishclean_unload = 2114453768;

    public static final int cs_ic_safety = 2114453769;

    public static final int cs_ic_safety_blue = 2114453770;

    public static final int cs_ic_select_line = 2114453771;

    public static final int cs_ic_select_shadow = 2114453772;

    public static final int cs_ic_set = 2114453773;

    public static final int cs_ic_speed = 2114453774;

    /**
     * Each suggestion icon has a large variant one higher: air_ag is 2114453775 and air_ag_large
     * is 2114453776. The pattern repeats through weather_xc_large at 2114453794, giving ten pairs
     * and twenty entries. The tr suffix appears under both air and weather with different values.
     */
    public static final int cs_ic_suggest_air_ag = 2114453775;

    public static final int cs_ic_suggest_air_ag_large = 2114453776;

    public static final int cs_ic_suggest_air_cl = 2114453777;

    public static final int cs_ic_suggest_air_cl_large = 2114453778;

    public static final int cs_ic_suggest_air_tr = 2114453779;

    public static final int cs_ic_suggest_air_tr_large = 2114453780;

    public static final int cs_ic_suggest_air_yd = 2114453781;

    public static final int cs_ic_suggest_air_yd_large = 2114453782;

    public static final int cs_ic_suggest_weather_co = 2114453783;

    public static final int cs_ic_suggest_weather_co_large = 2114453784;

    public static final int cs_ic_suggest_weather_dy = 2114453785;

    public static final int cs_ic_suggest_weather_dy_large = 2114453786;

    public static final int cs_ic_suggest_weather_gm = 2114453787;

    public static final int cs_ic_suggest_weather_gm_large = 2114453788;

    public static final int cs_ic_suggest_weather_tr = 2114453789;

    public static final int cs_ic_suggest_weather_tr_large = 2114453790;

    public static final int cs_ic_suggest_weather_uv = 2114453791;

    public static final int cs_ic_suggest_weather_uv_large = 2114453792;

    public static final int cs_ic_suggest_weather_xc = 2114453793;

    public static final int cs_ic_suggest_weather_xc_large = 2114453794;

    public static final int cs_ic_tiantianaixiaochu = 2114453795;

    public static final int cs_ic_timeout = 2114453796;

    public static final int cs_ic_ultraviolet = 2114453797;

    public static final int cs_ic_unselected = 2114453798;

    public static final int cs_ic_video = 2114453799;

    public static final int cs_ic_video_choice_choosen = 2114453800;

    public static final int cs_ic_video_clean_top = 2114453801;

    public static final int cs_ic_video_icon = 2114453802;

    public static final int cs_ic_video_unselected = 2114453803;

    public static final int cs_ic_virus = 2114453804;

    public static final int cs_ic_visibility = 2114453805;

    public static final int cs_ic_wangzherongyao = 2114453806;

    public static final int cs_ic_water = 2114453807;

    /**
     * The plain cs_ic_weather at 2114453808 sorts just before the condition icons. Those run from
     * cloudy_day at 2114453809 to wind at 2114453839, which is 31 entries. Day and night variants
     * are separate names, so a caller picks between them by field, not by arithmetic.
     */
    public static final int cs_ic_weather = 2114453808;

    public static final int cs_ic_weather_cloudy_day = 2114453809;

    public static final int cs_ic_weather_cloudy_night = 2114453810;

    public static final int cs_ic_weather_dust = 2114453811;

    public static final int cs_ic_weather_dust_storm = 2114453812;

    public static final int cs_ic_weather_flag = 2114453813;

    public static final int cs_ic_weather_fog = 2114453814;

    public static final int cs_ic_weather_fog_heavy = 2114453815;

    public static final int cs_ic_weather_haze = 2114453816;

    public static final int cs_ic_weather_haze_heavy = 2114453817;

    public static final int cs_ic_weather_humidity = 2114453818;

    public static final int cs_ic_weather_ip = 2114453819;

    public static final int cs_ic_weather_overcast = 2114453820;

    public static final int cs_ic_weather_pole = 2114453821;

    public static final int cs_ic_weather_rain = 2114453822;

    public static final int cs_ic_weather_rain_heavy = 2114453823;

    public static final int cs_ic_weather_rain_hs = 2114453824;

    public static final int cs_ic_weather_rain_ice = 2114453825;

    public static final int cs_ic_weather_rain_mh = 2114453826;

    public static final int cs_ic_weather_rain_severe = 2114453827;

    public static final int cs_ic_weather_sand = 2114453828;

    public static final int cs_ic_weather_sleet = 2114453829;

    public static final int cs_ic_weather_snow = 2114453830;

    public static final int cs_ic_weather_snow_heavy = 2114453831;

    public static final int cs_ic_weather_snow_lm = 2114453832;

    public static final int cs_ic_weather_snow_mh = 2114453833;

    public static final int cs_ic_weather_sun_day = 2114453834;

    public static final int cs_ic_weather_sunny_night = 2114453835;

    public static final int cs_ic_weather_thunder_shower = 2114453836;

    public static final int cs_ic_weather_thunder_shower_with_hail = 2114453837;

    public static final int cs_ic_weather_tornado = 2114453838;

    public static final int cs_ic_weather_wind = 2114453839;

    public static final int cs_ic_wechat = 2114453840;

    public static final int cs_ic_wechat_choice = 2114453841;

    public static final int cs_ic_wechat_unselected = 2114453842;

    public static final int cs_ic_wechatclean_moments = 2114453843;

    public static final int cs_ic_wifi = 2114453844;

    public static final int cs_ic_wifi_complete = 2114453845;

    public static final int cs_ic_wifi_opt = 2114453846;

    public static final int cs_ic_wind_direction = 2114453847;

    public static final int cs_ic_yingxionglianmeng = 2114453848;

    public static final int cs_ic_yinyangshi = 2114453849;

    /**
     * Entries named cs_icon_ come after every cs_ic_ entry because _ sorts before o. That is why
     * this group starts at 2114453850, right after the last cs_ic_ field at 2114453849.
     */
    public static final int cs_icon_abnormal = 2114453850;

    public static final int cs_icon_airplane = 2114453851;

    /**
     * Where an _index variant exists, it directly follows its plain icon: airplane is 2114453851
     * and airplane_index is 2114453852. Fish, medicine, smile, sun and washcar follow the same
     * pattern. cold_index at 2114453861 has no plain partner.
     */
    public static final int cs_icon_airplane_index = 2114453852;

    public static final int cs_icon_allergy = 2114453853;

    public static final int cs_icon_basketball = 2114453854;

    public static final int cs_icon_beer = 2114453855;

    public static final int cs_icon_case = 2114453856;

    public static final int cs_icon_city = 2114453857;

    public static final int cs_icon_close = 2114453858;

    public static final int cs_icon_clothes = 2114453859;

    public static final int cs_icon_coconut = 2114453860;

    public static final int cs_icon_cold_index = 2114453861;

    public static final int cs_icon_drying = 2114453862;

    public static final int cs_icon_fish = 2114453863;

    public static final int cs_icon_fish_index = 2114453864;

    public static final int cs_icon_medicine = 2114453865;

    public static final int cs_icon_medicine_index = 2114453866;

    public static final int cs_icon_position = 2114453867;

    public static final int cs_icon_search = 2114453868;

    public static final int cs_icon_smile = 2114453869;

    public static final int cs_icon_smile_index = 2114453870;

    public static final int cs_icon_sport = 2114453871;

    public static final int cs_icon_sun = 2114453872;

    public static final int cs_icon_sun_index = 2114453873;

    public static final int cs_icon_washcar = 2114453874;

    public static final int cs_icon_washcar_index = 2114453875;

    /**
     * The twelve cs_img_bg_ backgrounds, 2114453876 through 2114453887, reuse the base names of
     * twelve cs_icon_ entries. The two groups are not a fixed distance apart, because the icon
     * list holds extra names: airplane differs by 25, while washcar differs by 13.
     */
    public static final int cs_img_bg_airplane = 2114453876;

    public static final int cs_img_bg_allergy = 2114453877;

    public static final int cs_img_bg_basketball = 2114453878;

    public static final int cs_img_bg_beer = 2114453879;

    public static final int cs_img_bg_clothes = 2114453880;

    public static final int cs_img_bg_drying = 2114453881;

    public static final int cs_img_bg_fish = 2114453882;

    public static final int cs_img_bg_medicine = 2114453883;

    public static final int cs_img_bg_smile = 2114453884;

    public static final int cs_img_bg_sport = 2114453885;

    public static final int cs_img_bg_sun = 2114453886;

    public static final int cs_img_bg_washcar = 2114453887;

    public static final int cs_img_complete_placeholder = 2114453888;

    public static final int cs_img_finger = 2114453889;

    public static final int cs_img_life_exp_bg = 2114453890;

    public static final int cs_img_moneybag = 2114453891;

    public static final int cs_img_noticeclean = 2114453892;

    public static final int cs_lbesec_ic_loading_video = 2114453893;

    public static final int cs_lbesec_img_loading = 2114453894;

    /**
     * cs_n_bg_totast sorts before cs_no_network because _ is below o, which is why the two values
     * are 2114453895 and 2114453896 in that order.
     */
    public static final int cs_n_bg_totast = 2114453895;

    public static final int cs_no_network = 2114453896;

    public static final int cs_notification_cleaning_bg = 2114453897;

    public static final int cs_opt_result_bg = 2114453898;

    public static final int cs_oval_black_60 = 2114453899;

    public static final int cs_oval_black_80 = 2114453900;

    public static final int cs_progress_horizontal_ash = 2114453901;

    public static final int cs_selector_bt = 2114453902;

    /**
     * The shape and shadow entries encode colour and radius in their names. Their values still
     * come from name order alone, so a name with a larger number does not get a larger or smaller
     * identifier for that reason.
     */
    public static final int cs_shadow_btn_small = 2114453903;

    public static final int cs_shape_222339_radio12 = 2114453904;

    public static final int cs_shape_232339_radio10 = 2114453905;

    public static final int cs_shape_radius12_f3f3f5 = 2114453906;

    public static final int cs_shape_radius12_white = 2114453907;

    public static final int cs_splitline_corners = 2114453908;

    public static final int cs_super_battery = 2114453909;

    public static final int cs_tab_discover = 2114453910;

    public static final int cs_tab_phone_opt = 2114453911;

    public static final int cs_video_clean_dy_btn_bg = 2114453912;

    public static final int cs_wechat_clean_btn_bg = 2114453913;

    public static final int cs_white_back = 2114453914;

    /**
     * The last four fields drop the cs_ prefix and sort after all cs_ names, because u follows s.
     * They take the highest values, 2114453915 to 2114453918.
     */
    public static final int custom_scroll_style = 2114453915;

    public static final int ic_ad = 2114453916;

    public static final int ic_file = 2114453917;

    /**
     * Final entry, at offset 414 from the first, making 415 fields in all.
     */
    public static final int utils_toast_bg = 2114453918;

    /**
     * The constructor has an empty body and the class has no instance fields, so an instance
     * carries nothing. All reads go through the static fields.
     */
    public R$drawable() {
    }
}
