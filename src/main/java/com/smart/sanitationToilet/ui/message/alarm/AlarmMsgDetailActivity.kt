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

    // Either the bundle extra or the parcel inside it may be missing; either case yields null.
    val alarmMsgDetail = intent?.getBundleExtra("ALARMMSGDETAIL")?.getParcelable<MessageModel>("alarmMsgDetail")
    LogUtils.v("alarmMsgDetail====$alarmMsgDetail")
    initEvent()
    initAssignment(alarmMsgDetail)
  }

  @SuppressLint("SetTextI18n")
  private fun initAssignment(aData: MessageModel?) {
    // With null data, every field keeps the text set in the layout.
    if (aData != null) {
      binding.chePaiHao.text = aData.objectName
      binding.cheLiangLeiXing.text= aData.objectTypeName
      binding.chanShengShiJian.text = aData.createTime
      binding.GuiZeMingCheng.text = aData.ruleName
      binding.guiZeShiJian.text = aData.violationEvent
      // duration is shown as-is with a minutes suffix, so 5 becomes "5分钟".
      binding.ChiXuShiChang.text = "${aData.duration}分钟"
      binding.weiZhi.text = aData.position
    }
  }

  private fun initEvent() {
    binding.alarmMsgDetailLayout.setOnClickListener { finish() }
  }
}
