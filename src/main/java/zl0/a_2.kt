package zl0

import app.collect.b0_2
import app.collect.c0_2
import app.collect.c1_2
import app.collect.c_2
import app.collect.d1_2
import app.collect.e1_2
import app.collect.e_2
import app.collect.f0_2
import app.collect.f_2
import app.collect.h1_2
import app.collect.h_2
import app.collect.i0_2
import app.collect.i1_2
import app.collect.i_2
import app.collect.j0_2
import app.collect.k1_2
import app.collect.l1_2
import app.collect.l_2
import app.collect.m_2
import app.collect.n1_2
import app.collect.o1_2
import app.collect.q1_2
import app.collect.q_2
import app.collect.r1_2
import app.collect.s1_2
import app.collect.s_2
import app.collect.v_2
import ei0.a0_2
import ei0.d0_2
import ei0.w_2
import ei0.y_2
import qi0.d_2
import qi0.g_2
import qi0.k_2
import qi0.o0_2
import qi0.q0_2
import qi0.r_2
import qi0.u_2
import app.mapping.b_2

/**
 * The receiver only selects this extension; its value is never read.
 */
fun r_2.A(): b_2 = c0_2.a

fun u_2.B(): b_2 = j0_2.a

fun o0_2.C(): b_2 = d1_2.a

fun q0_2.D(): b_2 = e1_2.a

fun a(): b_2 = e_2.c

fun b(): b_2 = h_2.c

fun c(): b_2 = l_2.c

fun d(): b_2 = q_2.c

fun e(): b_2 = v_2.c

fun f(): b_2 = b0_2.c

/**
 * Returns a list serializer for a given element serializer.
 *
 * @param elementSerializer the serializer for the list element
 */
fun g(elementSerializer: b_2): b_2 = c_2(elementSerializer)

fun h(): b_2 = i0_2.c

/**
 * Returns a map serializer for given key and value serializers.
 *
 * @param keySerializer the serializer for the map key type
 * @param valueSerializer the serializer for the map value type
 */
fun i(keySerializer: b_2, valueSerializer: b_2): b_2 = f0_2(keySerializer, valueSerializer)

/**
 * Uses the cm0 type by its full name, because o0_2 is imported from qi0.
 */
fun j(): b_2 = cm0.o0_2.a

fun k(): b_2 = c1_2.c

fun l(): b_2 = h1_2.c

fun m(): b_2 = k1_2.c

fun n(): b_2 = n1_2.c

fun o(): b_2 = q1_2.c

fun w_2.a_2.p(): b_2 = i1_2.a

fun y_2.a_2.q(): b_2 = l1_2.a

fun a0_2.a_2.r(): b_2 = o1_2.a

fun d0_2.a_2.s(): b_2 = r1_2.a

fun Unit.t(): b_2 = s1_2.b

fun kotlin.time.a_2.a_3.u(): b_2 = s_2.a

fun d_2.v(): b_2 = f_2.a

/**
 * Written with the package name because e_2 is imported from app.collect.
 */
fun qi0.e_2.w(): b_2 = i_2.a

fun g_2.x(): b_2 = m_2.a

/**
 * Uses cm0.r_2 by its full name, because r_2 is imported from qi0.
 */
fun k_2.y(): b_2 = cm0.r_2.a

/**
 * Both names are written in full, because l_2 and w_2 are imported from other packages.
 */
fun qi0.l_2.z(): b_2 = cm0.w_2.a
