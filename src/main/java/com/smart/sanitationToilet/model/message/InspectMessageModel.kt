package com.smart.sanitationToilet.model.message

/**
 * 巡检信息：与通知公告同为巡查事件记录
 */
typealias InspectMessageModel = NoticeMessageModel
