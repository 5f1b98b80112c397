package com.kotlin.manager

/**
 * @description: 共享视频管理类
 */
class ShareVideoManager {
}
