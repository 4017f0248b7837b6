package app.measurement

/** A GraphQL input of the Measure mutation that the app never fills in (no file names its fields). */
class JSON
