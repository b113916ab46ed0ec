package com.beltalix.shop.businesslogic.authentication.model

/**
 * Data class representing Settings Response
 *
 */
data class SettingsResponse(
        val languagecode: String
    )
