/*
 * Shows the full details of one remind message handed over by the list screen. onCreate unpacks
 * the model from the launching intent, logs it, wires the back tap, then copies its fields into
 * the bound text views.
 */
package com.smart.sanitationToilet.ui.message.remind

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.databinding.ActivityRemindDetailBinding
import com.smart.sanitationToilet.model.message.RemindMessageModel
import com.smart.sanitationToilet.net.utils.LogUtils

class RemindDetailActivity: AppCompatActivity() {
    private lateinit var binding: ActivityRemindDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemindDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the intent, the nested bundle or the parcelable is missing, this stays null and the
        // views keep their layout defaults.
        var remindMessage: RemindMessageModel? = null
        val intent = intent
        if (intent != null) {
            // Both keys must match what RemindMessageAdapter.bindWithItem writes: the outer extra
            // is a Bundle, and the model sits inside it under "remindMessage".
            val bundleExtra = intent.getBundleExtra("REMINDMESSAGE")
            if (bundleExtra != null) {
                remindMessage = bundleExtra.getParcelable("remindMessage")
            }
        }

        LogUtils.v("remindMessage====$remindMessage")
        initEvent()
        initAssignment(remindMessage)
    }

    /**
     * 赋值
     */
    private fun initAssignment(data: RemindMessageModel?) {
        // A null model leaves every field unassigned rather than blanking it.
        if(data != null){
            binding.shiJianID.text = data.eventId
            binding.reportPersonName.text = data.reportPersonName
            binding.eventContent.text = data.eventContent
            binding.eventTime.text = data.eventTime
            binding.assessmentStandardName.text = data.assessmentStandardName
            binding.responsibleName.text = data.responsibleName
            binding.remark.text = data.remark
        }
    }

    /**
     * 各个控件的点击事件
     */
    private fun initEvent() {
        //返回
        binding.remindLayout.setOnClickListener {
            // Tapping remindLayout closes this screen and returns to the list.
            finish()
        }
    }
}
