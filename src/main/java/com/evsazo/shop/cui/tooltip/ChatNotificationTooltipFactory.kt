/*
 * Passes the chat notification tooltip layout to TooltipBalloonFactory, adding no behaviour.
 */
package com.evsazo.shop.cui.tooltip

import app.notifications.LayoutIds
import tooltip.TooltipBalloonFactory

class ChatNotificationTooltipFactory : TooltipBalloonFactory(LayoutIds.chatNotificationTooltip)
