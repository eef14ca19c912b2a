/*
 * Immutable result of an HttpRequest: a success flag, the converted body and the caller's id. The
 * private constructor allows only the two factories, so a failure always has null contents.
 */
package com.garritro.core.network

class HttpResponse<T> private constructor(
	val isSuccess: Boolean,
	val fileContents: T?,
	val id: String?
)
{
	companion object {
		@JvmStatic
		fun <T> createSuccessHttpResponse(fileContents: T?, id: String?): HttpResponse<T> {
			return HttpResponse(true, fileContents, id)
		}

		@JvmStatic
		fun <T> createFailureHttpResponse(id: String?): HttpResponse<T> {
			return HttpResponse(false, null, id)
		}
	}
}
