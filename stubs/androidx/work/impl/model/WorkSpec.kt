// Stand-in for androidx.work.impl.model.WorkSpec (work-runtime AAR): the stored description of one
// piece of work.
package androidx.work.impl.model

class WorkSpec(@JvmField val id: String, @JvmField val workerClassName: String)
