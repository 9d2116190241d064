/*
 * Shows the fields of one notice message, handed over by the list row that was tapped, in text
 * views. Tapping the notice layout closes the screen.
 */
package com.smart.sanitationToilet.ui.message.notice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.smart.sanitationToilet.databinding.ActivityNoticeDetailBinding
import com.smart.sanitationToilet.model.message.NoticeMessageModel
import com.smart.sanitationToilet.net.utils.LogUtils

class NoticeDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNoticeDetailBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeDetailBinding.inflate(layoutInflater)
        // These keys must match the ones NoticeMessageAdapter writes into the intent. If the
        // bundle extra or the parcelable is missing, the result is null.
        val noticeMessage = intent?.getBundleExtra("NOTICEMESSAGE")?.getParcelable<NoticeMessageModel>("noticeMessage")
        setContentView(binding.root)
        LogUtils.v("noticeMessage====$noticeMessage")
        initEvent()
        initAssignment(noticeMessage)
    }

    private fun initAssignment(noticeMessage: NoticeMessageModel?) {
        // With a null message nothing is assigned, and the views keep the text from their layout.
        noticeMessage?.let { body ->
            binding.let {
                it.shiJianID.text = body.eventId
                it.reportPersonName.text = body.reportPersonName
                it.eventContent.text = body.eventContent
                it.eventTime.text = body.eventTime
                it.assessmentStandardName.text = body.assessmentStandardName
                it.responsibleName.text = body.responsibleName
                it.remark.text = body.remark
            }
        }
    }

    private fun initEvent() {
        binding.noticeLayout.setOnClickListener { finish() }
    }
}
