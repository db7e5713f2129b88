package com.free.go.locker.digital.graph.print;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int alarm=0x7f020000;
		public static final int bg=0x7f020001;
		public static final int bg1=0x7f020002;
		public static final int charging_2=0x7f020003;
		public static final int charging_3=0x7f020004;
		public static final int charging_4=0x7f020005;
		public static final int charging_5=0x7f020006;
		public static final int charging_low=0x7f020007;
		public static final int count_bg=0x7f020008;
		public static final int expend_bg=0x7f020009;
		public static final int icon=0x7f02000a;
		public static final int reached_camera=0x7f02000b;
		public static final int reached_home=0x7f02000c;
		public static final int reached_phone=0x7f02000d;
		public static final int reached_sms=0x7f02000e;
		public static final int round_button=0x7f02000f;
		public static final int time_0=0x7f020010;
		public static final int time_1=0x7f020011;
		public static final int time_2=0x7f020012;
		public static final int time_3=0x7f020013;
		public static final int time_4=0x7f020014;
		public static final int time_5=0x7f020015;
		public static final int time_6=0x7f020016;
		public static final int time_7=0x7f020017;
		public static final int time_8=0x7f020018;
		public static final int time_9=0x7f020019;
		public static final int time_am=0x7f02001a;
		public static final int time_am_cn=0x7f02001b;
		public static final int time_dot=0x7f02001c;
		public static final int time_pm=0x7f02001d;
		public static final int time_pm_cn=0x7f02001e;
		public static final int transparent=0x7f02001f;
		public static final int unlocker_bg=0x7f020020;
		public static final int unlocker_button=0x7f020021;
		public static final int unlocker_button_sel=0x7f020022;
	}
	public static final class id {
		public static final int appIconImgVw=0x7f060003;
		public static final int appNameTxt=0x7f060004;
		public static final int imageView1=0x7f060001;
		public static final int imageView2=0x7f060000;
		public static final int inHouseAdNameImgVw1=0x7f060006;
		public static final int inHouseAdNameTxt=0x7f060007;
		public static final int loadInHouseAdProgressBar=0x7f060005;
		public static final int noBtn=0x7f06000a;
		public static final int progressBar1=0x7f060002;
		public static final int rateThisAppBtn=0x7f060009;
		public static final int rate_this_app_btn=0x7f06000c;
		public static final int start_go_launcher_btn=0x7f06000b;
		public static final int yesBtn=0x7f060008;
	}
	public static final class layout {
		public static final int app_icon=0x7f030000;
		public static final int in_house_ad_dialog=0x7f030001;
		public static final int main_activity_layout=0x7f030002;
		public static final int report=0x7f030003;
	}
	public static final class raw {
		public static final int uid=0x7f040000;
	}
	public static final class string {
		public static final int app_name=0x7f050000;
		public static final int appflood_app_key=0x7f050001;
		public static final int appflood_secret_key=0x7f050002;
		public static final int architecture=0x7f050003;
		public static final int author=0x7f050004;
		public static final int battery_full=0x7f050005;
		public static final int battery_low=0x7f050006;
		public static final int charging=0x7f050007;
		public static final int dialog_message=0x7f050008;
		public static final int dialog_title=0x7f050009;
		public static final int email=0x7f05000a;
		public static final int exiting=0x7f05000b;
		public static final int goDownloadService=0x7f05000c;
		public static final int missedphone=0x7f05000d;
		public static final int mobile_core_api_key=0x7f05000e;
		public static final int no=0x7f05000f;
		public static final int rate_this_app=0x7f050010;
		public static final int server_begin_download=0x7f050011;
		public static final int server_download_fail=0x7f050012;
		public static final int server_download_file_name=0x7f050013;
		public static final int server_download_finish=0x7f050014;
		public static final int server_downloading=0x7f050015;
		public static final int start_go_launcher=0x7f050016;
		public static final int startapp_ad_id=0x7f050017;
		public static final int startapp_appwall=0x7f050018;
		public static final int startapp_developer_id=0x7f050019;
		public static final int theme_name=0x7f05001a;
		public static final int unreadsms=0x7f05001b;
		public static final int yes=0x7f05001c;
	}
}
