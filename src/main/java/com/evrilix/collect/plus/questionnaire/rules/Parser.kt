package com.evrilix.collect.plus.questionnaire.rules

/**
 * Evaluates a custom calculation expression once its {{questionId}} placeholders are filled,
 * e.g. "(3 + 4) * 2 / 7". Supports + - * / % ^, unary signs, parentheses and decimals.
 * Returns the value and no error, or no value and the error text.
 */
fun parseAndCompute(expression: String): Pair<Double?, String?> {
    return try {
        val parser = ExpressionParser(expression)
        val value = parser.parseExpression()
        parser.skipSpaces()
        if (parser.pos < expression.length) Pair(null, "Unexpected '${expression[parser.pos]}' at ${parser.pos}")
        else Pair(value, null)
    } catch (e: IllegalArgumentException) {
        Pair(null, e.message)
    }
}

private class ExpressionParser(private val text: String) {
    var pos = 0

    fun skipSpaces() {
        while (pos < text.length && text[pos].isWhitespace()) pos++
    }

    private fun take(c: Char): Boolean {
        skipSpaces()
        if (pos < text.length && text[pos] == c) {
            pos++
            return true
        }
        return false
    }

    fun parseExpression(): Double {
        var value = parseTerm()
        while (true) {
            value = when {
                take('+') -> value + parseTerm()
                take('-') -> value - parseTerm()
                else -> return value
            }
        }
    }

    private fun parseTerm(): Double {
        var value = parseFactor()
        while (true) {
            value = when {
                take('*') -> value * parseFactor()
                take('/') -> value / parseFactor()
                take('%') -> value % parseFactor()
                else -> return value
            }
        }
    }

    private fun parseFactor(): Double {
        if (take('+')) return parseFactor()
        if (take('-')) return -parseFactor()
        val base = parsePrimary()
        return if (take('^')) Math.pow(base, parseFactor()) else base
    }

    private fun parsePrimary(): Double {
        if (take('(')) {
            val value = parseExpression()
            if (!take(')')) throw IllegalArgumentException("Missing ')' at $pos")
            return value
        }
        skipSpaces()
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        if (start == pos) throw IllegalArgumentException("Number expected at $pos")
        return text.substring(start, pos).toDoubleOrNull()
            ?: throw IllegalArgumentException("Bad number '${text.substring(start, pos)}'")
    }
}
