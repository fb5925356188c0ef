/**
 * Stand-in for the bluemoon card OCR library (not served): its R class. The ids are looked up by name in the app's resources
 * (0 when the app has no such string); if the library strings are added to the app's resources and
 * aapt generates this class (--extra-packages cn.com.bluemoon.cardocr.lib), this file goes.
 */
package cn.com.bluemoon.cardocr.lib;

import com.sp.baselibrary.RuntimeParams;

public final class R {

    public static final class string {
        public static final int card_cert_fail = id("card_cert_fail");
        public static final int config_error = id("config_error");
        public static final int server_error = id("server_error");
        public static final int txt_address = id("txt_address");
        public static final int txt_bank_info = id("txt_bank_info");
        public static final int txt_brand_model = id("txt_brand_model");
        public static final int txt_card_name = id("txt_card_name");
        public static final int txt_card_number = id("txt_card_number");
        public static final int txt_card_type = id("txt_card_type");
        public static final int txt_certificate_number = id("txt_certificate_number");
        public static final int txt_date_birth = id("txt_date_birth");
        public static final int txt_effective_date = id("txt_effective_date");
        public static final int txt_engine_number = id("txt_engine_number");
        public static final int txt_function = id("txt_function");
        public static final int txt_gender = id("txt_gender");
        public static final int txt_identify_code = id("txt_identify_code");
        public static final int txt_license_number = id("txt_license_number");
        public static final int txt_ling_opening_date = id("txt_ling_opening_date");
        public static final int txt_master = id("txt_master");
        public static final int txt_name = id("txt_name");
        public static final int txt_nationality = id("txt_nationality");
        public static final int txt_opening_date = id("txt_opening_date");
        public static final int txt_quasi_driving_type = id("txt_quasi_driving_type");
        public static final int txt_registration_date = id("txt_registration_date");
        public static final int txt_start_date = id("txt_start_date");
        public static final int txt_vehicle_type = id("txt_vehicle_type");

        private static int id(String name) {
            return RuntimeParams.getAppContext().getResources().getIdentifier(name, "string",
                    RuntimeParams.getAppContext().getPackageName());
        }
    }
}
