/*
 * Shows one alarm message in detail. onCreate reads a MessageModel stored in the "ALARMMSGDETAIL"
 * bundle extra under the "alarmMsgDetail" key and copies its fields into the layout's text views.
 * When that model is missing, the views are left as the layout defines them.
 */
package com.smart.sanitationToilet.ui.message.alarm

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.databinding.ActivityAlarmMsgDetailBinding
import com.smart.sanitationToilet.model.message.MessageModel
import com.smart.sanitationToilet.net.utils.LogUtils

class AlarmMsgDetailActivity : AppCompatActivity() {
  private lateinit var binding: ActivityAlarmMsgDetailBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAlarmMsgDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Null-aware calls turn a missing bundle or parcel into null rather than an exception.
    val alarmMsgDetail = intent?.getBundleExtra("ALARMMSGDETAIL")?.getParcelable<MessageModel>("alarmMsgDetail")
    LogUtils.v("alarmMsgDetail====$alarmMsgDetail")
    initEvent()
    initAssignment(alarmMsgDetail)
  }

  @SuppressLint("SetTextI18n")
  private fun initAssignment(data: MessageModel?) {
    if (data != null) {
      binding.chePaiHao.text = data.objectName
      binding.cheLiangLeiXing.text= data.objectTypeName
      binding.chanShengShiJian.text = data.createTime
      binding.GuiZeMingCheng.text = data.ruleName
      binding.guiZeShiJian.text = data.violationEvent
      // Duration gets a minutes suffix, e.g. 15 becomes "15分钟".
      binding.ChiXuShiChang.text = "${data.duration}分钟"
      binding.weiZhi.text = data.position
    }
  }

  private fun initEvent() {
    // Tapping alarmMsgDetailLayout closes the screen.
    binding.alarmMsgDetailLayout.setOnClickListener { finish() }
  }
}
