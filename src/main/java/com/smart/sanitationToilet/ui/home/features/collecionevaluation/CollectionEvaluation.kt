package com.smart.sanitationToilet.ui.home.features.collecionevaluation

import androidx.appcompat.app.AppCompatActivity

/**
 * 首页，收运考评
 */
class CollectionEvaluation : AppCompatActivity()
