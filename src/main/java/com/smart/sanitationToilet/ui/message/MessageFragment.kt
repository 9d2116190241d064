/*
 * Message hub fragment with four entries, each opening its own message activity through
 * CommonInitialUtils.jumpToActivity. onCreateView creates the view binding and onDestroyView
 * clears it. Click listeners are set in onStart, when the view exists. Setting them again on a
 * later start replaces the earlier ones, so each entry keeps one listener.
 */
package com.smart.sanitationToilet.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.smart.sanitationToilet.databinding.FragmentMessageBinding
import com.smart.sanitationToilet.ui.message.alarm.AlarmMsgActivity
import com.smart.sanitationToilet.ui.message.inspect.InspectMsgActivity
import com.smart.sanitationToilet.ui.message.notice.NoticeActivity
import com.smart.sanitationToilet.ui.message.remind.RemindActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import com.smart.sanitationToilet.utils.DateUtils

import java.util.Date

class MessageFragment : Fragment() {

    private var _binding: FragmentMessageBinding? = null
    /**
     * Both bounds are computed once, when the fragment instance is created. An instance kept past
     * midnight still holds the earlier day.
     */
    val startTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
    val endTime = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")

    /**
     * Throws if read before onCreateView has set _binding or after onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * onStart can run several times per view, for example after returning from one of the opened
     * activities; each run reinstalls the same listeners.
     */
    override fun onStart() {
        super.onStart()
        initEvent()
    }

    private fun initEvent() {
        // Each entry passes both the fragment's context and its host activity to jumpToActivity.
        binding.remind.setOnClickListener {
            CommonInitialUtils.jumpToActivity(context, activity, RemindActivity::class.java)
        }
        binding.alarm.setOnClickListener {
            CommonInitialUtils.jumpToActivity(context, activity, AlarmMsgActivity::class.java)
        }
        binding.inspectEvent.setOnClickListener {
            CommonInitialUtils.jumpToActivity(context, activity, InspectMsgActivity::class.java)
        }
        binding.notice.setOnClickListener {
            CommonInitialUtils.jumpToActivity(
                context, activity, NoticeActivity::class.java
            )
        }
    }

}
