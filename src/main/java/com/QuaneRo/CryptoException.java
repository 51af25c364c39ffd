/*
 * Unchecked wrapper that lets checked crypto and encoding errors propagate without throws clauses.
 */
package com.QuaneRo;

@SuppressWarnings("serial")
public class CryptoException extends RuntimeException
{
    public CryptoException(Throwable e)
    {
        super(e);
    }
}
