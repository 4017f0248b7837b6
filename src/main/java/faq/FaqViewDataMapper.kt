package faq

import com.evsazo.shop.customerservice.faq.data.FaqTopic

/** The FAQ as the screens show it. */
fun toFaqViewData(faq: Faq): FaqViewData =
    FaqViewData(faq.title, faq.topics.map { FaqViewData.Topic(it.title, it.url) })

/** The FAQ the contact sheet opens for what the screen shows. */
fun toFaqContact(viewData: FaqViewData): Faq =
    Faq(viewData.title, viewData.topics.map { FaqTopic(it.title, it.url) })
