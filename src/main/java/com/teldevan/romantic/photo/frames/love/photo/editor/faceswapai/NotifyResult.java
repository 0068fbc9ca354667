package com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai;

/**
 * The result screen as a push message opens it while the app is in the background.
 */
public class NotifyResult extends ResultScreen {
}
