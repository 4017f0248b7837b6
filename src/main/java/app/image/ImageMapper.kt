package app.image

import app.content.Image2
import com.evsazo.shop.response.ImageResponse

/** A response's image as the app's image. */
fun ImageResponse.mapImage(): Image2 = Image2(title = title, url = url)
