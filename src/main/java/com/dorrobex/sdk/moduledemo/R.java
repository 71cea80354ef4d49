package com.dorrobex.sdk.moduledemo;

public final class R {
	private R() {
	}

	public static final class array {
		public final static int baudrate = 2130837504;
		public final static int str_interf_type = 2130837505;
		private array() {
		}
	}

	public static final class string {
		public final static int bluetooth_device_list = 2131558403;
		public final static int bluetooth_is_not_enabled = 2131558404;
		public final static int connect = 2131558418;
		public final static int connected = 2131558419;
		public final static int connecting = 2131558420;
		public final static int cut = 2131558421;
		public final static int cutting = 2131558422;
		public final static int disconnect = 2131558428;
		public final static int gprinter001 = 2131558447;
		public final static int gprinter002 = 2131558448;
		public final static int gprinter003 = 2131558449;
		public final static int gprinter004 = 2131558450;
		public final static int init_port_info = 2131558451;
		public final static int none_bluetooth_device_found = 2131558466;
		public final static int none_paired = 2131558467;
		public final static int none_usb_device = 2131558468;
		public final static int port = 2131558494;
		public final static int scan = 2131558497;
		public final static int scaning = 2131558498;
		public final static int select_bluetooth_device = 2131558502;
		public final static int str_address = 2131558593;
		public final static int str_amid_power = 2131558594;
		public final static int str_baudrate = 2131558595;
		public final static int str_bluetooth = 2131558596;
		public final static int str_bluetooth_connect = 2131558597;
		public final static int str_cancel = 2131558598;
		public final static int str_cann_printer = 2131558599;
		public final static int str_charging = 2131558600;
		public final static int str_choice_printer_command = 2131558601;
		public final static int str_confirm = 2131558602;
		public final static int str_conn_devices = 2131558603;
		public final static int str_conn_fail = 2131558604;
		public final static int str_conn_receipt_and_label_continuity_print = 2131558605;
		public final static int str_conn_state_connected = 2131558606;
		public final static int str_conn_state_connecting = 2131558607;
		public final static int str_conn_state_disconnect = 2131558608;
		public final static int str_conn_successful = 2131558609;
		public final static int str_connecting = 2131558610;
		public final static int str_continuity_count = 2131558611;
		public final static int str_continuityprinter = 2131558612;
		public final static int str_cpcl_print = 2131558613;
		public final static int str_cpclmode = 2131558614;
		public final static int str_disconn = 2131558615;
		public final static int str_disconnect = 2131558616;
		public final static int str_disconnect_success = 2131558617;
		public final static int str_enter_print_counts = 2131558618;
		public final static int str_escmode = 2131558619;
		public final static int str_high_power = 2131558620;
		public final static int str_interface_undefine = 2131558621;
		public final static int str_ip = 2131558622;
		public final static int str_label_print = 2131558623;
		public final static int str_low_power = 2131558624;
		public final static int str_mode_change = 2131558625;
		public final static int str_no_serialport = 2131558626;
		public final static int str_please_enter_name = 2131558627;
		public final static int str_please_less_9 = 2131558628;
		public final static int str_port = 2131558629;
		public final static int str_power_query = 2131558630;
		public final static int str_print_selftest = 2131558631;
		public final static int str_print_xml = 2131558632;
		public final static int str_printer_conn_normal = 2131558633;
		public final static int str_printer_error = 2131558634;
		public final static int str_printer_open_cover = 2131558635;
		public final static int str_printer_out_of_paper = 2131558636;
		public final static int str_printer_printmode_cpcl = 2131558637;
		public final static int str_printer_printmode_esc = 2131558638;
		public final static int str_printer_printmode_tsc = 2131558639;
		public final static int str_receipt_print = 2131558640;
		public final static int str_select_printer_id = 2131558641;
		public final static int str_serialport = 2131558642;
		public final static int str_serialport_connect = 2131558643;
		public final static int str_serialport_path = 2131558644;
		public final static int str_state = 2131558645;
		public final static int str_state_query = 2131558646;
		public final static int str_stop_continuityprint = 2131558647;
		public final static int str_stop_continuityprint_success = 2131558648;
		public final static int str_synchronous_print = 2131558649;
		public final static int str_title_newdev = 2131558650;
		public final static int str_title_pairedev = 2131558651;
		public final static int str_tscmode = 2131558652;
		public final static int str_tv_printcount = 2131558653;
		public final static int str_update_bluetooth_name = 2131558654;
		public final static int str_usb = 2131558655;
		public final static int str_usb_connect = 2131558656;
		public final static int str_wifi = 2131558657;
		public final static int str_wifi_connect = 2131558658;
		public final static int str_wifi_ip = 2131558659;
		public final static int str_wifi_port = 2131558660;
		public final static int title_other_devices = 2131558663;
		public final static int title_paired_devices = 2131558664;
		public final static int usb_devices_list = 2131558665;
		private string() {
		}
	}
}
