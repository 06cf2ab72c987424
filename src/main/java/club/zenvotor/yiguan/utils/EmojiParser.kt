package club.zenvotor.yiguan.utils

/**
 * Finds emoji in text: a pictographic code point with the joiners, variation selectors and skin
 * tones that extend it into one symbol.
 */
object EmojiParser {

    class Emoji(private val text: String) {
        fun toText(): CharSequence = text
    }

    class Match(val startIndex: Int, private val emoji: Emoji) {
        fun getEmoji(): Emoji = emoji
    }

    /** The first emoji at or after [from], or null when there is none. */
    fun match(chars: CharArray, from: Int): Match? {
        var i = from
        while (i < chars.size) {
            val cp = Character.codePointAt(chars, i)
            if (isPictograph(cp)) {
                var end = i + Character.charCount(cp)
                while (end < chars.size) {
                    val next = Character.codePointAt(chars, end)
                    val joined = next == 0x200D && end + 1 < chars.size
                    if (joined) {
                        end += 1
                        end += Character.charCount(Character.codePointAt(chars, end))
                    } else if (next == 0xFE0F || next in 0x1F3FB..0x1F3FF || next == 0x20E3) {
                        end += Character.charCount(next)
                    } else {
                        break
                    }
                }
                return Match(i, Emoji(String(chars, i, end - i)))
            }
            i += Character.charCount(cp)
        }
        return null
    }

    private fun isPictograph(cp: Int): Boolean =
        cp in 0x1F000..0x1FAFF || cp in 0x2600..0x27BF || cp in 0x2B00..0x2BFF || cp in 0x1F1E6..0x1F1FF
}
