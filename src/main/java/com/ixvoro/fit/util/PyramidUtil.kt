/*
 * Splits a min–max range into bands, one per position among nPos, for reps (minRep/maxRep) and for
 * minInt/maxInt. The private helpers work on ascending positions: getAscPyramidLower gives a
 * band's lower edge and getAscPyramidUpper its upper edge, often the next position's lower edge,
 * with the last position ending at the maximum. The public methods turn the caller's pos into an
 * ascending index from method.type and nPos, with opposite mappings for reps and for
 * minInt/maxInt.
 */
package com.ixvoro.fit.util

import com.ixvoro.fit.model.Method

object PyramidUtil {

    /**
     * If the range is narrower than nPos the result is minRep + pos; otherwise the step is diff /
     * nPos and the remainder diff % nPos decides where leftover units go. Example min 6, max 12,
     * nPos 3: remainder 0, step 2, giving 6, 8, 10.
     */
    private fun getAscPyramidLower(minRep: Int, maxRep: Int, pos: Int, nPos: Int): Int {
        var lowerRep = minRep
        var currentPos = pos
        val diff = maxRep - minRep

        if (diff >= nPos) {
            when (diff % nPos) {
                0 -> {
                    currentPos *= (diff / nPos)
                }
                // Remainder 1 adds one to the upper half, while the middle of an odd nPos stays
                // unshifted. Example min 5, max 12, nPos 3: 5, 7, then 5 + 4 + 1 = 10.
                1 -> {
                    if (nPos % 2 == 0) {
                        if (currentPos >= nPos / 2) {
                            return lowerRep + (currentPos * (diff / nPos) + 1)
                        } else {
                            currentPos *= (diff / nPos)
                        }
                    } else {
                        if (currentPos > nPos / 2) {
                            return lowerRep + (currentPos * (diff / nPos) + 1)
                        } else {
                            currentPos *= (diff / nPos)
                        }
                    }
                }
                // Shift branches leave currentPos as pos, which is added again at the end. Example
                // min 0, max 10, nPos 4: step 2, giving 0, 2, 5, 8.
                2 -> {
                    if (nPos % 2 == 0) {
                        if (currentPos < nPos / 2) {
                            currentPos *= (diff / nPos)
                        } else {
                            lowerRep += currentPos * (diff / nPos) - 1
                        }
                    } else {
                        if (currentPos == 0) {
                            lowerRep += 0
                        } else {
                            return lowerRep + currentPos * (diff / nPos) + 1
                        }
                    }
                }
                // Example with nPos 4, min 0, max 11: step 2, giving 0, 2, 6, 9.
                3 -> {
                    if (nPos == 4) {
                        if (currentPos < nPos / 2) {
                            currentPos *= (diff / nPos)
                        } else {
                            lowerRep += currentPos * (diff / nPos)
                        }
                    } else {
                        if (currentPos < nPos / 2) {
                            currentPos *= (diff / nPos)
                        } else {
                            lowerRep += currentPos * (diff / nPos) - 1
                        }
                    }
                }
                else -> {
                    // Result is minRep + pos * step + pos, minus one above the middle position.
                    if (currentPos <= nPos / 2) {
                        lowerRep += (currentPos * (diff / nPos))
                    } else {
                        lowerRep += (currentPos * (diff / nPos) - 1)
                    }
                }
            }
        }

        return lowerRep + currentPos
    }

    /**
     * With diff < nPos this equals the lower edge, minRep + pos; otherwise the last position ends
     * at maxRep and, outside remainder 1 and remainder 3 with nPos 4, the result is the next
     * position's lower edge, so neighbouring bands share a value: min 6, max 12, nPos 3 gives 6–8,
     * 8–10, 10–12.
     */
    private fun getAscPyramidUpper(minRep: Int, maxRep: Int, pos: Int, nPos: Int): Int {
        var upperRep = minRep
        var currentPos = pos
        val diff = maxRep - minRep
        val lastPos = nPos - 1

        if (diff >= nPos) {
            if (currentPos == lastPos)
                return maxRep
            when (diff % nPos) {
                // Example min 5, max 12, nPos 3: upper edges 7, 10, then 12.
                1 -> {
                    if (currentPos >= nPos / 2) {
                        return upperRep + ((currentPos + 1) * (diff / nPos) + 1)
                    } else {
                        currentPos = ((currentPos + 1) * (diff / nPos))
                    }
                }
                3 -> {
                    // Example min 0, max 11: upper edges 2, 5, 9, 11.
                    if (nPos == 4) {
                        if (currentPos >= nPos / 2) {
                            return upperRep + ((currentPos + 1) * (diff / nPos) + 3)
                        } else {
                            upperRep += ((currentPos + 1) * (diff / nPos))
                        }
                    } else {
                        return getAscPyramidLower(minRep, maxRep, currentPos + 1, nPos)
                    }
                }
                else -> {
                    return getAscPyramidLower(minRep, maxRep, currentPos + 1, nPos)
                }
            }
        }

        return upperRep + currentPos
    }

    fun getPyramidUpperRep(method: Method, pos: Int, nPos: Int): Int {

        // Three-position type 4 gives the middle the lower half of the rep range and the ends the
        // upper half: min 8, max 12 makes pos 1 8–10 and the ends 10–12. A diff below 2 gives
        // single values, minRep in the middle and maxRep at the ends.
        return if (method.type == 4 && nPos == 3) {
            val diff = method.maxRep - method.minRep
            if (diff < 2) {
                if (pos == 1) {
                    method.minRep
                } else {
                    method.maxRep
                }
            } else {
                if (pos == 1) {
                    method.maxRep - diff / 2
                } else {
                    method.maxRep
                }
            }
        } else if (method.type == 4 && nPos == 5) {
            // pos 0 to 4 map to ascending positions 2, 1, 0, 1, 2, so the centre gets the fewest
            // reps.
            if (pos <= 2) {
                getAscPyramidUpper(method.minRep, method.maxRep, 2 - pos, 3)
            } else {
                getAscPyramidUpper(method.minRep, method.maxRep, pos - 2, 3)
            }
        } else {
            // Type 6 keeps pos ascending; other types reverse it, so pos 0 takes the top band.
            if (method.type == 6) {
                getAscPyramidUpper(method.minRep, method.maxRep, pos, nPos)
            } else {
                getAscPyramidUpper(method.minRep, method.maxRep, nPos - pos - 1, nPos)
            }
        }
    }

    /**
     * Lower edge matching getPyramidUpperRep, with the same position mapping.
     */
    fun getPyramidLowerRep(method: Method, pos: Int, nPos: Int): Int {

        return if (method.type == 4 && nPos == 3) {
            val diff = method.maxRep - method.minRep
            if (diff < 2) {
                if (pos == 1) {
                    method.minRep
                } else {
                    method.maxRep
                }
            } else {
                if (pos == 1) {
                    method.minRep
                } else {
                    method.maxRep - diff / 2
                }
            }
        } else if (method.type == 4 && nPos == 5) {
            if (pos <= 2) {
                getAscPyramidLower(method.minRep, method.maxRep, 2 - pos, 3)
            } else {
                getAscPyramidLower(method.minRep, method.maxRep, pos - 2, 3)
            }
        } else {
            if (method.type == 6) {
                getAscPyramidLower(method.minRep, method.maxRep, pos, nPos)
            } else {
                getAscPyramidLower(method.minRep, method.maxRep, nPos - pos - 1, nPos)
            }
        }
    }

    /**
     * Mapped opposite to the rep methods: three-position type 4 gives the middle the upper half
     * (min 60, max 80: pos 1 gets 70–80, the ends 60–70), five positions map to 0, 1, 2, 1, 0, and
     * type 6 reverses pos while other types keep it.
     */
    fun getPyramidUpperInt(method: Method, pos: Int, nPos: Int): Int {

        return if (method.type == 4 && nPos == 3) {
            val diff = method.maxInt - method.minInt
            if (diff < 2) {
                if (pos == 1) {
                    method.maxInt
                } else {
                    method.minInt
                }
            } else {
                if (pos == 1) {
                    method.maxInt
                } else {
                    method.maxInt - diff / 2
                }
            }
        } else if (method.type == 4 && nPos == 5) {
            if (pos <= 2) {
                getAscPyramidUpper(method.minInt, method.maxInt, pos, 3)
            } else {
                getAscPyramidUpper(method.minInt, method.maxInt, 4 - pos, 3)
            }
        } else {
            if (method.type == 6) {
                getAscPyramidUpper(method.minInt, method.maxInt, nPos - pos - 1, nPos)
            } else {
                getAscPyramidUpper(method.minInt, method.maxInt, pos, nPos)
            }
        }
    }

    /**
     * Lower edge matching getPyramidUpperInt.
     */
    fun getPyramidLowerInt(method: Method, pos: Int, nPos: Int): Int {

        return if (method.type == 4 && nPos == 3) {
            val diff = method.maxInt - method.minInt
            if (diff < 2) {
                if (pos == 1) {
                    method.maxInt
                } else {
                    method.minInt
                }
            } else {
                if (pos == 1) {
                    method.maxInt - diff / 2
                } else {
                    method.minInt
                }
            }
        } else if (method.type == 4 && nPos == 5) {
            if (pos <= 2) {
                getAscPyramidLower(method.minInt, method.maxInt, pos, 3)
            } else {
                getAscPyramidLower(method.minInt, method.maxInt, 4 - pos, 3)
            }
        } else {
            if (method.type == 6) {
                getAscPyramidLower(method.minInt, method.maxInt, nPos - pos - 1, nPos)
            } else {
                getAscPyramidLower(method.minInt, method.maxInt, pos, nPos)
            }
        }
    }

}
