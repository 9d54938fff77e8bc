package model

import com.a2a.wallet.components.utils.CaptureDocumentType
import com.a2a.wallet.components.utils.ItemFeesType

/** A document the user photographs, with its label. */
data class DocumentScanItem(val type: CaptureDocumentType, val labelRes: Int)

/** One page of the tutorial. */
data class TutorialPage(val titleRes: Int, val subtitleRes: Int, val imageRes: Int)

/** The limits of one KYC level: label resource and amount pairs. */
data class KycLimit(val labelRes: Int, val limits: List<Pair<Int, String>>, val type: ItemFeesType)
