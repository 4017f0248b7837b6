package alertbanner

/** How an alert banner looks: information (plain or light) or a warning. */
enum class AlertBannerStyle {
    Info,
    InfoLight,
    Warning,
}
