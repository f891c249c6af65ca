package app.filemanager.model

/**
 * One file category card: its type, the size of its files, and up to two sample files with their
 * kinds (1 and 2 show the file itself, 2 with a badge; 8, 16 and others show an icon; -1 none).
 */
data class FileCategoryItem(
    val type: String,
    val size: Long,
    val firstKind: Int,
    val secondKind: Int,
    val firstPath: String?,
    val secondPath: String?
)
