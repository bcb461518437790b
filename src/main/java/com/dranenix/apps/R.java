package com.dranenix.apps;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060035;

    public static int colorPrimaryDark = 0x7f060036;

    public static int splashscreen_background = 0x7f060327;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_img_bg = 0x7f080078;

    public static int assets_img_chatdetailagentcardicon = 0x7f080079;

    public static int assets_img_chatidentitycardbutton = 0x7f08007a;

    public static int assets_img_chatidentitycardhello = 0x7f08007b;

    public static int assets_img_chatidentitycardhellobg = 0x7f08007c;

    public static int assets_img_customemojis_default_defaultemoji01buhaoyisi = 0x7f08007d;

    public static int assets_img_customemojis_default_defaultemoji02buxie = 0x7f08007e;

    public static int assets_img_customemojis_default_defaultemoji03nihaoya = 0x7f08007f;

    public static int assets_img_customemojis_default_defaultemoji04aojiao = 0x7f080080;

    public static int assets_img_customemojis_default_defaultemoji05chigua = 0x7f080081;

    public static int assets_img_customemojis_default_defaultemoji06changge = 0x7f080082;

    public static int assets_img_customemojis_default_defaultemoji07haohuoban = 0x7f080083;

    public static int assets_img_customemojis_default_defaultemoji08weiqu = 0x7f080084;

    public static int assets_img_customemojis_default_defaultemoji09haixiu = 0x7f080085;

    public static int assets_img_customemojis_default_defaultemoji10xunzhaoni = 0x7f080086;

    public static int assets_img_customemojis_default_defaultemoji11chongbai = 0x7f080087;

    public static int assets_img_customemojis_default_defaultemoji12bengkui = 0x7f080088;

    public static int assets_img_customemojis_default_defaultemoji13jingya = 0x7f080089;

    public static int assets_img_customemojis_default_defaultemoji14tuijian = 0x7f08008a;

    public static int assets_img_customemojis_default_defaultemoji15wunai = 0x7f08008b;

    public static int assets_img_customemojis_default_defaultemoji16qidai = 0x7f08008c;

    public static int assets_img_customemojis_default_defaultemoji17zhaoxiang = 0x7f08008d;

    public static int assets_img_customemojis_default_defaultemoji18aini = 0x7f08008e;

    public static int assets_img_customemojis_default_defaultemoji19shengqi = 0x7f08008f;

    public static int assets_img_customemojis_default_defaultemoji20yiwen = 0x7f080090;

    public static int assets_img_customemojis_default_defaultemoji21baiyan = 0x7f080091;

    public static int assets_img_customemojis_default_defaultemoji22zhenbang = 0x7f080092;

    public static int assets_img_customemojis_default_defaultemoji23huihua = 0x7f080093;

    public static int assets_img_customemojis_default_defaultemoji24shualai = 0x7f080094;

    public static int assets_img_customemojis_default_defaultemoji25guzhang = 0x7f080095;

    public static int assets_img_doll2_5d = 0x7f080096;

    public static int assets_img_icon_avatar = 0x7f080097;

    public static int assets_img_icon_avatar1 = 0x7f080098;

    public static int assets_img_icon_bg = 0x7f080099;

    public static int assets_img_icon_bg2 = 0x7f08009a;

    public static int assets_img_icon_bg3 = 0x7f08009b;

    public static int assets_img_icon_bg4 = 0x7f08009c;

    public static int assets_img_icon_bg5 = 0x7f08009d;

    public static int assets_img_icon_bg6 = 0x7f08009e;

    public static int assets_img_icon_bg7 = 0x7f08009f;

    public static int assets_img_icon_bg9 = 0x7f0800a0;

    public static int assets_img_icon_bgman = 0x7f0800a1;

    public static int assets_img_icon_bgwoman = 0x7f0800a2;

    public static int assets_img_icon_dollinvite = 0x7f0800a3;

    public static int assets_img_icon_dollsetting1 = 0x7f0800a4;

    public static int assets_img_icon_emptydata = 0x7f0800a5;

    public static int assets_img_icon_hasdata = 0x7f0800a6;

    public static int assets_img_icon_homeicon4 = 0x7f0800a7;

    public static int assets_img_icon_homeicon5 = 0x7f0800a8;

    public static int assets_img_icon_homeicon6 = 0x7f0800a9;

    public static int assets_img_icon_iconcall = 0x7f0800aa;

    public static int assets_img_icon_iconfile = 0x7f0800ab;

    public static int assets_img_icon_iconpicture = 0x7f0800ac;

    public static int assets_img_icon_iconshoot = 0x7f0800ad;

    public static int assets_img_icon_dranenix = 0x7f0800ae;

    public static int assets_img_icon_loginstarsleft = 0x7f0800af;

    public static int assets_img_icon_loginstarsright = 0x7f0800b0;

    public static int assets_img_icon_match4 = 0x7f0800b1;

    public static int assets_img_icon_match5 = 0x7f0800b2;

    public static int assets_img_icon_match6 = 0x7f0800b3;

    public static int assets_img_icon_match7 = 0x7f0800b4;

    public static int assets_img_icon_match8 = 0x7f0800b5;

    public static int assets_img_icon_message = 0x7f0800b6;

    public static int assets_img_icon_msgavatar = 0x7f0800b7;

    public static int assets_img_icon_noagent = 0x7f0800b8;

    public static int assets_img_icon_nodata = 0x7f0800b9;

    public static int assets_img_icon_nodoll = 0x7f0800ba;

    public static int assets_img_icon_planeticon5 = 0x7f0800bb;

    public static int assets_img_icon_planeticon6 = 0x7f0800bc;

    public static int assets_img_icon_planetnodata = 0x7f0800bd;

    public static int assets_img_icon_planetpostcomposermascot = 0x7f0800be;

    public static int assets_img_icon_postdetailemptycomment = 0x7f0800bf;

    public static int assets_img_icon_resgister1 = 0x7f0800c0;

    public static int assets_img_icon_resgister2 = 0x7f0800c1;

    public static int assets_img_icon_search1 = 0x7f0800c2;

    public static int assets_img_icon_searchavatar1 = 0x7f0800c3;

    public static int assets_img_icon_searchavatar2 = 0x7f0800c4;

    public static int assets_img_icon_searchavatar3 = 0x7f0800c5;

    public static int assets_img_icon_searchnodata = 0x7f0800c6;

    public static int assets_img_icon_sound = 0x7f0800c7;

    public static int assets_img_icon_start1 = 0x7f0800c8;

    public static int assets_img_icon_start2 = 0x7f0800c9;

    public static int assets_img_icon_start3 = 0x7f0800ca;

    public static int assets_img_icon_tool = 0x7f0800cb;

    public static int assets_img_icon_tool1 = 0x7f0800cc;

    public static int assets_img_icon_tool2 = 0x7f0800cd;

    public static int assets_img_icon_tool3 = 0x7f0800ce;

    public static int assets_img_logo = 0x7f0800cf;

    public static int assets_img_match_mascotright = 0x7f0800d0;

    public static int assets_img_match_planet = 0x7f0800d1;

    public static int assets_img_settingsimage0_2687_372 = 0x7f0800d2;

    public static int assets_img_settingsimage1_2687_372 = 0x7f0800d3;

    public static int assets_img_settingsimage3_2687_372 = 0x7f0800d4;

    public static int assets_img_testskillhot = 0x7f0800d5;

    public static int assets_img_testskillsearch1 = 0x7f0800d6;

    public static int assets_img_testskillsearchtexture = 0x7f0800d7;

    public static int ic_launcher_background = 0x7f080166;

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0801b1;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0801b2;

    public static int rn_edit_text_material = 0x7f0801c8;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0046;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;
  }

  public static final class raw {
    private raw() {}

    public static int assets_audio_homewaitingwater = 0x7f120000;

    public static int keep = 0x7f120002;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 0x7f120003;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 0x7f120004;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 0x7f120005;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 0x7f120006;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 0x7f120007;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 0x7f120008;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 0x7f120009;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 0x7f12000a;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 0x7f12000b;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 0x7f12000c;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 0x7f12000d;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 0x7f12000e;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 0x7f12000f;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 0x7f120010;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 0x7f120011;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 0x7f120012;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 0x7f120013;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 0x7f120014;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 0x7f120015;
  }

  public static final class string {
    private string() {}

    public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f13001b;

    public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f13001c;

    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f13001d;

    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f13001e;

    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f13001f;

    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130020;

    public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130021;

    public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130022;

    public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f130023;

    public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f130024;

    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130025;

    public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130026;

    public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f130027;

    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f130028;

    public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130029;

    public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f13002a;

    public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f13002b;

    public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f13002c;

    public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f13002d;

    public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f13002e;

    public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f13002f;

    public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130030;

    public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130031;

    public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130032;

    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f130033;

    public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f130034;

    public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f130035;

    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f130036;

    public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130037;

    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f130038;

    public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f130039;

    public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f13003a;

    public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f13003b;

    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f13003c;

    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f13003d;

    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f13003e;

    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f13003f;

    public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130040;

    public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f130041;

    public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f130042;

    public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f130043;

    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130044;

    public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130045;

    public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f130046;

    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f130047;

    public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130048;

    public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130049;

    public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f13004a;

    public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f13004b;

    public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f13004c;

    public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f13004d;

    public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f13004e;

    public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f13004f;

    public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130050;

    public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130051;

    public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f130052;

    public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f130053;

    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f130054;

    public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130055;

    public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f130056;

    public static int app_name = 0x7f130059;

    public static int expo_splash_screen_resize_mode = 0x7f1300e0;

    public static int expo_splash_screen_status_bar_translucent = 0x7f1300e1;

    public static int gcm_defaultSenderId = 0x7f1300e9;

    public static int google_api_key = 0x7f1300ea;

    public static int google_app_id = 0x7f1300eb;

    public static int google_crash_reporting_api_key = 0x7f1300ec;

    public static int google_storage_bucket = 0x7f1300ed;

    public static int project_id = 0x7f130176;

    public static int react_native_dev_server_ip = 0x7f13017c;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f14000d;

    public static int Theme_App_SplashScreen = 0x7f140249;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f160005;
  }
}
