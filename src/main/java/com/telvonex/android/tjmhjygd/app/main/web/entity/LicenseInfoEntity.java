/*
 * Maps a recognition result for a business license, parsed from JSON by field name. The top level
 * carries log_id, words_result_num, direction and the words_result object. Each key in
 * words_result becomes its own bean type, and every bean has a `words` string plus a `location`
 * box made of four ints. A key missing from the JSON leaves its field null, so readers must
 * null-check both the bean and its location before use.
 */
package com.telvonex.android.tjmhjygd.app.main.web.entity;

import java.io.Serializable;

public class LicenseInfoEntity implements Serializable {

    /**
     * A 64-bit long, so large numeric ids are read without overflow.
     */
    public long log_id;
    public int words_result_num;
    /**
     * Stays null when the JSON has no words_result object, and then none of the nested beans
     * exist.
     */
    public WordsResultBean words_result;
    public int direction;

    /**
     * Each of the fourteen fields has its own bean class, and each bean declares its own nested
     * LocationBean. The location types are therefore distinct classes that cannot be assigned to
     * one another, even though their fields match.
     */
    public static class WordsResultBean implements Serializable {
        // 字段名与识别结果 JSON 中的键一致，Gson 按字段名解析

        public LegalPersonBean 法人;
        /**
         * Like every field below, this is filled only when the JSON key matches the Chinese field
         * name exactly.
         */
        public EstablishDateBean 成立日期;
        public RegisteredCapitalBean 注册资本;
        public TypeBean 类型;
        public FormOfOrganizationBean 组成形式;
        public AddressBean 地址;
        public TaxRegNoBean 税务登记号;
        public CompanyNameBean 单位名称;
        public BusinessScopeBean 经营范围;
        public ValidPeriodBean 有效期;
        public PaidInCapitalBean 实收资本;
        public RegistrationAuthorityBean 登记机关;
        public CreditCodeBean 社会信用代码;
        public CertificateNoBean 证件编号;

        /**
         * Holds the `words` text together with its box; the other beans repeat this same shape.
         */
        public static class LegalPersonBean implements Serializable {

            /**
             * Null when the JSON has no location for this entry.
             */
            public LocationBean location;
            public String words;

            /**
             * A separate class from every other LocationBean, so code that handles boxes in
             * general has to read the four ints rather than share the type.
             */
            public static class LocationBean implements Serializable {

                /**
                 * Gson fills these four ints from the location object; missing keys stay 0.
                 */
                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as LegalPersonBean.
         */
        public static class EstablishDateBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape; the value arrives as text in `words`, not as a number.
         */
        public static class RegisteredCapitalBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class TypeBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class FormOfOrganizationBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class AddressBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class TaxRegNoBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class CompanyNameBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class BusinessScopeBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape; the value stays as raw text in `words`.
         */
        public static class ValidPeriodBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class PaidInCapitalBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        /**
         * Same words-plus-location shape as the other beans.
         */
        public static class RegistrationAuthorityBean implements Serializable {

            public LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        public static class CreditCodeBean implements Serializable {

            /**
             * Qualified with its owner class, but this is still the nested LocationBean declared
             * just below.
             */
            public CreditCodeBean.LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }

        public static class CertificateNoBean implements Serializable {

            /**
             * Also resolves to the LocationBean nested in this class.
             */
            public CertificateNoBean.LocationBean location;
            public String words;

            public static class LocationBean implements Serializable {

                public int top;
                public int left;
                public int width;
                public int height;
            }
        }
    }
}
