package localization

/**
 * The key = "value" translations that EsimApp loads from res/raw for the selected language.
 */
object TranslationStore {
    val translations: MutableMap<String, String> = HashMap()
}
