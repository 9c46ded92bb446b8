/*
 * The material of a loaded native ad.
 */
package com.lg.ads.open

interface NativeMaterialData
