/*
 * Nullable string fields describing an enterprise; because the class is Serializable, an instance
 * can be put into an Intent or Bundle.
 */
package com.telvonex.android.tjmhjygd.app.main.web.entity

import java.io.Serializable

class BusinessInfoBean: Serializable {
    var enterpriseName: String? = null
    var enterpriseSocialImage: String? = null

    var enterpriseSocialCode: String? = null
    var enterpriseAddress: String? = null
    var enterpriseEstablishTime: String? = null
    var enterpriseLegalName: String? = null
}
