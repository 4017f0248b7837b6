package app.input

/**
 * Returns whether the layout of [textLayoutResult] can be reused for the given parameters.
 */
fun matchesCachedLayout(
    textLayoutResult: m2.f0_2,
    mapper: m2.d_2,
    textStyle: m2.l0_2,
    placeholders: List<*>,
    maxLines: Int,
    softWrap: Boolean,
    textAlignment: Int,
    density: z2.d_2,
    overflow: z2.t_2,
    fontFamilyResolver: r2.k_2.b_2,
    constraints: Long
) = with(textLayoutResult) {
    val cache = l()
    // Any differing input, or a true value from w().j().a(), means the layout can't be reused.
    // Without soft wrap and outside mode x2.t_2.a.b(), only z2.b_2.p of the constraints has to
    // match.
    !w().j().a() &&
            cache.j() == mapper &&
            cache.i().M(textStyle) &&
            cache.g() == placeholders &&
            cache.e() == maxLines &&
            cache.h() == softWrap &&
            x2.t_2.e(
                cache.f(),
                textAlignment
            ) &&
            cache.b() == density &&
            cache.d() == overflow &&
            cache.c() == fontFamilyResolver &&
            z2.b_2.p(constraints) == z2.b_2.p(cache.a()) &&
            (
                    // the other two constraints only have to match with soft wrap or in mode x2.t_2.a.b()
                    (!softWrap && !x2.t_2.e(
                        textAlignment,
                        x2.t_2.a.b()
                    )) ||
                            (z2.b_2.n(constraints) == z2.b_2.n(cache.a()) &&
                                    z2.b_2.m(constraints) == z2.b_2.m(cache.a()))
                    )
}
