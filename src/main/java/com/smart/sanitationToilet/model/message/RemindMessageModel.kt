package com.smart.sanitationToilet.model.message

/**
 * 保洁提醒：与通知公告同为巡查事件记录
 */
typealias RemindMessageModel = NoticeMessageModel
